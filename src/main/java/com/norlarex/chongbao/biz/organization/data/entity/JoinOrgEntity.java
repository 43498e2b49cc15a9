/*
 * JoinOrgEntity adds nothing to what it inherits from OrgBaseEntity.
 */
package com.norlarex.chongbao.biz.organization.data.entity;

public class JoinOrgEntity extends OrgBaseEntity {
}
