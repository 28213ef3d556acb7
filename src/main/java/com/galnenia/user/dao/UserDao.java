/*
 * Reads the emp table over JDBC, with the connection settings of db.properties on the classpath.
 */
package com.galnenia.user.dao;

import com.galnenia.user.entity.User;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Loads the JDBC connection settings once from the db.properties resource into a shared Properties
 * object. Each query then opens a new connection through connect(), runs one prepared statement
 * and closes everything with try-with-resources. queryUserByName checks a name and password pair,
 * and queryAll maps every emp row to a User. Both queries rethrow SQLException unchecked as
 * IllegalStateException.
 */
public class UserDao {
    private static final Properties DB = new Properties();

    static {
        try (InputStream in = UserDao.class.getResourceAsStream("/db.properties")) {
            DB.load(in);
        } catch (IOException e) {
            // If loading fails, class initialization fails, so UserDao cannot be used at all.
            throw new ExceptionInInitializerError(e);
        }
    }

    private Connection connect() throws SQLException {
        return DriverManager.getConnection(DB.getProperty("url"), DB.getProperty("user"), DB.getProperty("password"));
    }

    //用户名与密码一致时返回true
    public boolean queryUserByName(String name, String pwd) {
        try (Connection conn = connect();
             PreparedStatement ps = conn.prepareStatement("select 1 from emp where ename = ? and pwd = ?")) {
            ps.setString(1, name);
            ps.setString(2, pwd);
            try (ResultSet rs = ps.executeQuery()) {
                // True when at least one row matches; the query selects a constant, so no column
                // is read.
                return rs.next();
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    //按编号顺序返回所有用户
    public List queryAll() {
        List<User> users = new ArrayList<>();
        try (Connection conn = connect();
             PreparedStatement ps = conn.prepareStatement("select empno, ename from emp order by empno");
             ResultSet rs = ps.executeQuery()) {
            while (rs.next()) {
                users.add(new User(rs.getInt("empno"), rs.getString("ename")));
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
        // An empty table gives an empty list, not null.
        return users;
    }
}
