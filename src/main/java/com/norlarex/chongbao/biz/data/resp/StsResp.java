package com.norlarex.chongbao.biz.data.resp;

/**
 * Temporary upload credentials: the key pair, security token, bucket, end point and the domain that
 * uploaded files are served from.
 */
public class StsResp {

    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String bucketName;
    private String aliyunEndPoint;
    private String aliyunDomain;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getAliyunEndPoint() {
        return aliyunEndPoint;
    }

    public String getAliyunDomain() {
        return aliyunDomain;
    }
}
