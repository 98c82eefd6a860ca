/*
 * Holds one address-book contact as a name and phone pair, plus a mutable selection flag.
 */
package com.torvavex.douyin.bean;

/**
 * One address-book contact. isChecked is the selection state in the invite list.
 */
public class MyContacts {
    private String name;
    private String phone;
    /**
     * Public and written directly or through setChecked. It starts false, so every contact begins
     * unselected.
     */
    public boolean isChecked;

    /**
     * No-argument form, with name and phone left null until set.
     */
    public MyContacts() {
    }

    public MyContacts(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Writes the same public field that callers may also read directly.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
