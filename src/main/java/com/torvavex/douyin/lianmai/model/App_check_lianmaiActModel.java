/*
 * Holds no data; only a serialVersionUID constant is declared.
 */
package com.torvavex.douyin.lianmai.model;

/**
 * 检查连麦model
 */
public class App_check_lianmaiActModel {

  private static final long serialVersionUID = 1L;
}
