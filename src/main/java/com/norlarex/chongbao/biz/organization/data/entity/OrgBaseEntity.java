package com.norlarex.chongbao.biz.organization.data.entity;

/**
 * Common base of OrgEntity and JoinOrgEntity. Nothing in the app reads a member of these entities,
 * so the base holds none; only the types tell them apart.
 */
public class OrgBaseEntity {
}
