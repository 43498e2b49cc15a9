/*
 * Keeps an in-memory list of Group objects and answers RongIM group-info lookups from it by linear
 * search on id; cacheGroupList appends a group only when no entry with the same id exists.
 */
package com.norlarex.chongbao.tec.im;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;

import java.util.ArrayList;
import java.util.List;

public class GroupProvider implements RongIM.GroupInfoProvider {

    private List<Group> mGroupList = new ArrayList<>();

    @Override
    public Group getGroupInfo(String groupId) {

        for(Group group:mGroupList ){
            if(group.getId().equals(groupId)){
                return group;
            }
        }
        // An id not found in the list yields null.
        return null;
    }

    public void cacheGroupList(Group group) {

        //本地已存储该组信息则不存储
        for(Group group1:mGroupList){
            if(group1.getId().equals(group.getId())){
                return;
            }
        }
        mGroupList.add(group);
    }
}
