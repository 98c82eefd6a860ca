/*
 * An empty class with no fields, constructors or methods of its own.
 */
package com.torvavex.douyin.presenter;

public class CuckooVideoReplyPresenter {

}
