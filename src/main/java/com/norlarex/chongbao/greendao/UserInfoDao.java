/*
 * Translates UserInfo objects to and from rows of the USER_INFO SQLite table for greenDAO's
 * AbstractDao, which calls these hooks when it inserts, updates, loads or deletes. Properties
 * fixes each field's position and column name, and createTable and dropTable build the schema for
 * DaoMaster. The two bindValues methods write an object into a statement's parameters, while
 * readKey and the two readEntity methods read a cursor row back. One position numbering runs
 * through all of them: property ordinal n is cursor column offset + n and statement parameter n +
 * 1, so a field added or moved must change in every method at once.
 */
package com.norlarex.chongbao.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norlarex.chongbao.entity.UserInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_INFO": maps {@link UserInfo} to its columns, in the form greenDAO's
 * generator gives a DAO (column names from the property names, "_id" for the key).
 */
public class UserInfoDao extends AbstractDao<UserInfo, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "USER_INFO";

    /**
     * Properties of entity UserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, whether it is the primary key,
         * and the column name. Id is the only key, stored in SQLite's conventional _id column, and
         * the ordinals 0 to 29 follow the column order of createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property NickName = new Property(2, String.class, "nickName", false, "NICK_NAME");
        public final static Property Mobile = new Property(3, String.class, "mobile", false, "MOBILE");
        public final static Property SignName = new Property(4, String.class, "signName", false, "SIGN_NAME");
        public final static Property Password = new Property(5, String.class, "password", false, "PASSWORD");
        public final static Property HeadPic = new Property(6, String.class, "headPic", false, "HEAD_PIC");
        /**
         * int rather than Integer, so the column is declared NOT NULL and is always bound and read
         * without a null check.
         */
        public final static Property Sex = new Property(7, int.class, "sex", false, "SEX");
        public final static Property Age = new Property(8, int.class, "age", false, "AGE");
        public final static Property UserRongToken = new Property(9, String.class, "userRongToken", false, "USER_RONG_TOKEN");
        public final static Property RegistrationId = new Property(10, String.class, "registrationId", false, "REGISTRATION_ID");
        public final static Property WeiboId = new Property(11, String.class, "weiboId", false, "WEIBO_ID");
        public final static Property WechatId = new Property(12, String.class, "wechatId", false, "WECHAT_ID");
        public final static Property QqId = new Property(13, String.class, "qqId", false, "QQ_ID");
        public final static Property Address = new Property(14, String.class, "address", false, "ADDRESS");
        /**
         * Long rather than long, which is why BIRTHDAY alone among the numeric columns may be
         * NULL.
         */
        public final static Property Birthday = new Property(15, Long.class, "birthday", false, "BIRTHDAY");
        public final static Property FansCount = new Property(16, int.class, "fansCount", false, "FANS_COUNT");
        public final static Property FollowCount = new Property(17, int.class, "followCount", false, "FOLLOW_COUNT");
        public final static Property CreateTime = new Property(18, long.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(19, long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property WelfareValue = new Property(20, int.class, "welfareValue", false, "WELFARE_VALUE");
        public final static Property Source = new Property(21, int.class, "source", false, "SOURCE");
        public final static Property InviteUserId = new Property(22, String.class, "inviteUserId", false, "INVITE_USER_ID");
        /**
         * Field sId gives column S_ID, just as userId gives USER_ID: each capital letter in the
         * field name starts a new underscore-separated word.
         */
        public final static Property SId = new Property(23, String.class, "sId", false, "S_ID");
        public final static Property PerfectDataStatus = new Property(24, int.class, "perfectDataStatus", false, "PERFECT_DATA_STATUS");
        public final static Property Token = new Property(25, String.class, "token", false, "TOKEN");
        public final static Property Code = new Property(26, String.class, "code", false, "CODE");
        public final static Property CodeType = new Property(27, String.class, "codeType", false, "CODE_TYPE");
        public final static Property LoginType = new Property(28, String.class, "loginType", false, "LOGIN_TYPE");
        /**
         * BingStatus is ordinal 29, the highest, so the table has 30 columns and bindValues uses
         * parameters 1 to 30.
         */
        public final static Property BingStatus = new Property(29, int.class, "bingStatus", false, "BING_STATUS");
    }


    /**
     * Builds a DAO with no DaoSession; DaoSession itself uses the two-argument form below.
     */
    public UserInfoDao(DaoConfig config) {
        super(config);
    }

    /**
     * Used by DaoSession, which passes its own cloned config with the identity scope already set.
     */
    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing on a database that already has the
        // table; DaoMaster.OpenHelper.onCreate passes false, so there it expects a fresh file.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT makes SQLite hand out ids that are not reused after a row is deleted; only
        // the primitive fields are NOT NULL, matching the reads without isNull checks in
        // readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT ," + // 1: userId
                "\"NICK_NAME\" TEXT ," + // 2: nickName
                "\"MOBILE\" TEXT ," + // 3: mobile
                "\"SIGN_NAME\" TEXT ," + // 4: signName
                "\"PASSWORD\" TEXT ," + // 5: password
                "\"HEAD_PIC\" TEXT ," + // 6: headPic
                "\"SEX\" INTEGER NOT NULL ," + // 7: sex
                "\"AGE\" INTEGER NOT NULL ," + // 8: age
                "\"USER_RONG_TOKEN\" TEXT ," + // 9: userRongToken
                "\"REGISTRATION_ID\" TEXT ," + // 10: registrationId
                "\"WEIBO_ID\" TEXT ," + // 11: weiboId
                "\"WECHAT_ID\" TEXT ," + // 12: wechatId
                "\"QQ_ID\" TEXT ," + // 13: qqId
                "\"ADDRESS\" TEXT ," + // 14: address
                "\"BIRTHDAY\" INTEGER ," + // 15: birthday
                "\"FANS_COUNT\" INTEGER NOT NULL ," + // 16: fansCount
                "\"FOLLOW_COUNT\" INTEGER NOT NULL ," + // 17: followCount
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 18: createTime
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 19: updateTime
                "\"WELFARE_VALUE\" INTEGER NOT NULL ," + // 20: welfareValue
                "\"SOURCE\" INTEGER NOT NULL ," + // 21: source
                "\"INVITE_USER_ID\" TEXT ," + // 22: inviteUserId
                "\"S_ID\" TEXT ," + // 23: sId
                "\"PERFECT_DATA_STATUS\" INTEGER NOT NULL ," + // 24: perfectDataStatus
                "\"TOKEN\" TEXT ," + // 25: token
                "\"CODE\" TEXT ," + // 26: code
                "\"CODE_TYPE\" TEXT ," + // 27: codeType
                "\"LOGIN_TYPE\" TEXT ," + // 28: loginType
                "\"BING_STATUS\" INTEGER NOT NULL );"); // 29: bingStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // DaoMaster.DevOpenHelper passes true on upgrade, so dropping works even if the table was
        // never created.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Used with greenDAO's Database wrapper; the SQLiteStatement overload below must bind exactly
     * the same values at the same positions.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfo entity) {
        // Clears values left by the previous entity bound to this reused statement; without it, a
        // null field would keep the last entity's value instead of becoming NULL.
        stmt.clearBindings();

        // Statement parameters are 1-based, so property ordinal n is bound at n + 1: id, ordinal
        // 0, goes to parameter 1. A null id is left unbound, so SQLite sees NULL for the key and
        // assigns a fresh row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Each nullable String is bound only when present; a skipped parameter stays NULL after
        // clearBindings.
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(3, nickName);
        }

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(4, mobile);
        }

        String signName = entity.getSignName();
        if (signName != null) {
            stmt.bindString(5, signName);
        }

        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(6, password);
        }

        String headPic = entity.getHeadPic();
        if (headPic != null) {
            stmt.bindString(7, headPic);
        }
        // Primitives are bound unconditionally, for example sex (ordinal 7) at parameter 8; an
        // object from the no-argument constructor stores 0.
        stmt.bindLong(8, entity.getSex());
        stmt.bindLong(9, entity.getAge());

        String userRongToken = entity.getUserRongToken();
        if (userRongToken != null) {
            stmt.bindString(10, userRongToken);
        }

        String registrationId = entity.getRegistrationId();
        if (registrationId != null) {
            stmt.bindString(11, registrationId);
        }

        String weiboId = entity.getWeiboId();
        if (weiboId != null) {
            stmt.bindString(12, weiboId);
        }

        String wechatId = entity.getWechatId();
        if (wechatId != null) {
            stmt.bindString(13, wechatId);
        }

        String qqId = entity.getQqId();
        if (qqId != null) {
            stmt.bindString(14, qqId);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(15, address);
        }

        // birthday is the one numeric value that may be skipped, leaving BIRTHDAY NULL.
        Long birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindLong(16, birthday);
        }
        // Counts, times and the other ints follow at parameters 17 to 22, for ordinals 16 to 21.
        stmt.bindLong(17, entity.getFansCount());
        stmt.bindLong(18, entity.getFollowCount());
        stmt.bindLong(19, entity.getCreateTime());
        stmt.bindLong(20, entity.getUpdateTime());
        stmt.bindLong(21, entity.getWelfareValue());
        stmt.bindLong(22, entity.getSource());

        String inviteUserId = entity.getInviteUserId();
        if (inviteUserId != null) {
            stmt.bindString(23, inviteUserId);
        }

        String sId = entity.getSId();
        if (sId != null) {
            stmt.bindString(24, sId);
        }
        stmt.bindLong(25, entity.getPerfectDataStatus());

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(26, token);
        }

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(27, code);
        }

        String codeType = entity.getCodeType();
        if (codeType != null) {
            stmt.bindString(28, codeType);
        }

        String loginType = entity.getLoginType();
        if (loginType != null) {
            stmt.bindString(29, loginType);
        }
        // bingStatus, ordinal 29, is the last of the 30 parameters.
        stmt.bindLong(30, entity.getBingStatus());
    }

    /**
     * Same bindings as the Database overload, but for a raw Android SQLiteStatement; keep the two
     * in step when a column changes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfo entity) {
        // Reset for the same reason as in the other overload: skipped nulls must not inherit the
        // previous entity's values.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(3, nickName);
        }

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(4, mobile);
        }

        String signName = entity.getSignName();
        if (signName != null) {
            stmt.bindString(5, signName);
        }

        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(6, password);
        }

        String headPic = entity.getHeadPic();
        if (headPic != null) {
            stmt.bindString(7, headPic);
        }
        stmt.bindLong(8, entity.getSex());
        stmt.bindLong(9, entity.getAge());

        String userRongToken = entity.getUserRongToken();
        if (userRongToken != null) {
            stmt.bindString(10, userRongToken);
        }

        String registrationId = entity.getRegistrationId();
        if (registrationId != null) {
            stmt.bindString(11, registrationId);
        }

        String weiboId = entity.getWeiboId();
        if (weiboId != null) {
            stmt.bindString(12, weiboId);
        }

        String wechatId = entity.getWechatId();
        if (wechatId != null) {
            stmt.bindString(13, wechatId);
        }

        String qqId = entity.getQqId();
        if (qqId != null) {
            stmt.bindString(14, qqId);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(15, address);
        }

        Long birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindLong(16, birthday);
        }
        stmt.bindLong(17, entity.getFansCount());
        stmt.bindLong(18, entity.getFollowCount());
        stmt.bindLong(19, entity.getCreateTime());
        stmt.bindLong(20, entity.getUpdateTime());
        stmt.bindLong(21, entity.getWelfareValue());
        stmt.bindLong(22, entity.getSource());

        String inviteUserId = entity.getInviteUserId();
        if (inviteUserId != null) {
            stmt.bindString(23, inviteUserId);
        }

        String sId = entity.getSId();
        if (sId != null) {
            stmt.bindString(24, sId);
        }
        stmt.bindLong(25, entity.getPerfectDataStatus());

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(26, token);
        }

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(27, code);
        }

        String codeType = entity.getCodeType();
        if (codeType != null) {
            stmt.bindString(28, codeType);
        }

        String loginType = entity.getLoginType();
        if (loginType != null) {
            stmt.bindString(29, loginType);
        }
        stmt.bindLong(30, entity.getBingStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns start, 0 for a plain query; the
        // key is column offset + 0, returned as null when the row has no id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        // Reads the 30 columns in constructor order. Nullable columns are checked with isNull
        // first so that a NULL column becomes a Java null, while NOT NULL columns are read
        // directly. With offset 0, nickName comes from column 2; with offset 5 it would come from
        // column 7.
        UserInfo entity = new UserInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nickName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // mobile
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // signName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // password
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // headPic
            cursor.getInt(offset + 7), // sex
            cursor.getInt(offset + 8), // age
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // userRongToken
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // registrationId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // weiboId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // wechatId
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // qqId
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // address
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // birthday
            cursor.getInt(offset + 16), // fansCount
            cursor.getInt(offset + 17), // followCount
            cursor.getLong(offset + 18), // createTime
            cursor.getLong(offset + 19), // updateTime
            cursor.getInt(offset + 20), // welfareValue
            cursor.getInt(offset + 21), // source
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // inviteUserId
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // sId
            cursor.getInt(offset + 24), // perfectDataStatus
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // token
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // code
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // codeType
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // loginType
            cursor.getInt(offset + 29) // bingStatus
        );
        return entity;
    }

    /**
     * Refills an existing object in place, using the same column positions as the constructor
     * form, so the two readEntity methods must change together.
     */
    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNickName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMobile(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSignName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPassword(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHeadPic(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // Primitive setters get the raw value; the NOT NULL columns guarantee there is one.
        entity.setSex(cursor.getInt(offset + 7));
        entity.setAge(cursor.getInt(offset + 8));
        entity.setUserRongToken(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRegistrationId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setWeiboId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setWechatId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setQqId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setAddress(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // Sets birthday to null, not 0, when the column is NULL.
        entity.setBirthday(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setFansCount(cursor.getInt(offset + 16));
        entity.setFollowCount(cursor.getInt(offset + 17));
        entity.setCreateTime(cursor.getLong(offset + 18));
        entity.setUpdateTime(cursor.getLong(offset + 19));
        entity.setWelfareValue(cursor.getInt(offset + 20));
        entity.setSource(cursor.getInt(offset + 21));
        entity.setInviteUserId(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setSId(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setPerfectDataStatus(cursor.getInt(offset + 24));
        entity.setToken(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setCode(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setCodeType(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setLoginType(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setBingStatus(cursor.getInt(offset + 29));
    }

    @Override
    protected final Long updateKeyAfterInsert(UserInfo entity, long rowId) {
        // Copies the row id SQLite assigned into the object, so a later update or delete of the
        // same object finds its row; rowId is also returned as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserInfo entity) {
        // A null entity has no key, so null comes back instead of a dereference.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserInfo entity) {
        // Unlike getKey, this expects a non-null entity; an object not yet inserted has a null id
        // and so reports no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // UserInfo has a setter for every column, so the in-place readEntity can update it;
        // returning true reports that to AbstractDao.
        return true;
    }

}
