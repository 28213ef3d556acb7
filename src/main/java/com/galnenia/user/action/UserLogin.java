/*
 * Servlet built directly on the Servlet interface: the container calls init once, service on each
 * request and destroy at shutdown. service reads the login parameters, asks UserService to check
 * name and password and to list users, stores both results as request attributes and forwards.
 */
package com.galnenia.user.action;

import com.galnenia.user.service.UserService;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import javax.servlet.Servlet;
import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

public class UserLogin implements Servlet {
	@Override
	public void destroy() {
		//当前servlet被销毁时运行
		System.out.println("运行destroy");
	}

	@Override
	public ServletConfig getServletConfig() {
		return null;
	}

	@Override
	public String getServletInfo() {
		return null;
	}


	//初始化时运行
	@Override
	public void init(ServletConfig config) throws ServletException {
		System.out.println("运行init");
	}




//ServletRequest:负责客户端传给服务端参数
//ServletResponse：负责服务端响应到客户端参数


	//每次请求时运行：先获取参数，再调用后台服务，后转发
	@Override
	public void service(ServletRequest req, ServletResponse res) throws ServletException, IOException {
		System.out.println("运行service");
		//1.接数据
        String name = req.getParameter("user");
        String pwd = req.getParameter("pwd");
        // Null when no "inte" value is sent; Arrays.toString then prints "null" instead of
        // failing.
        String inte[] = req.getParameterValues("inte");
        System.out.println(name);
        System.out.println(Arrays.toString(inte));

        //后台：检验pwd与数据库是否一致
        //2.调用后台服务
		UserService us = new UserService();
		// A new UserService, and with it a new UserDao, is made on every request; flag is stored
		// as a Boolean, which UserView casts back.
		boolean flag = us.loginByName(name, pwd);
		List users = us.findUser();

		//3.把结果放入request中，转发给页面
        req.setAttribute("users", users);
        req.setAttribute("flag", flag);
        req.getRequestDispatcher("userView").forward(req,res);

	}



}
