/*
 * One row of the emp table as UserView lists it: number and name.
 */
package com.galnenia.user.entity;

public class User {
    private int empno;
    private String ename;

    public User(int empno, String ename) {
        this.empno = empno;
        this.ename = ename;
    }

    public int getEmpno() {
        return empno;
    }

    public String getEname() {
        return ename;
    }
}
