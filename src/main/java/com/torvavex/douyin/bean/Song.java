/*
 * A plain holder for a song's metadata, with public mutable fields and no accessors.
 */
package com.torvavex.douyin.bean;

public class Song {
    public String song;
    public String singer;
    public int duration;
    public String path;
    public long size;
}
