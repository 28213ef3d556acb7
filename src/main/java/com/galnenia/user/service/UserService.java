/*
 * Thin layer that passes login checks and user listing straight to the one UserDao created with
 * each UserService.
 */
package com.galnenia.user.service;

import com.galnenia.user.dao.UserDao;

import java.util.List;

public class UserService {
    private UserDao userDao = new UserDao();
    public boolean loginByName(String name, String pwd) {
        return userDao.queryUserByName(name, pwd);
    }

    public List findUser() {
        return userDao.queryAll();
    }

}
