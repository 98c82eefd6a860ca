/*
 * Declares no members; it serves only as a named empty type.
 */
package com.torvavex.douyin.lianmai.pk.model;

public class PkBaseModel {
}
