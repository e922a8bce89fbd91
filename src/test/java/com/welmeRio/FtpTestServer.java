/*
 * Gives the tests a real FTP endpoint for uploads. The constructor builds the server and starts
 * it, so it is already listening when the object exists. The tests call stop() in finally blocks
 * to release the listener before the next test starts another one.
 */
package com.welmeRio;

import java.io.File;
import java.util.Collections;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

/** An Apache FtpServer on 127.0.0.1 port 21, with one user whose home is a given folder. */
public class FtpTestServer {
	/**
	 * These credentials are public so tests can write the same name and password into preferences
	 * or Parameters that the server will accept.
	 */
	public static final String USER = "order";
	public static final String PASSWORD = "secret";

	private final FtpServer server;

	public FtpTestServer(File home) throws Exception {
		FtpServerFactory serverFactory = new FtpServerFactory();
		ListenerFactory listener = new ListenerFactory();
		listener.setServerAddress("127.0.0.1");
		listener.setPort(21);
		serverFactory.addListener("default", listener.createListener());
		BaseUser user = new BaseUser();
		user.setName(USER);
		user.setPassword(PASSWORD);
		user.setHomeDirectory(home.getAbsolutePath());
		// WritePermission lets this user store files in the home folder; an upload needs it to
		// succeed.
		user.setAuthorities(Collections.singletonList(new WritePermission()));
		// The user must be saved in the factory's user manager before createServer, so the server
		// can authenticate logins as that user.
		serverFactory.getUserManager().save(user);
		server = serverFactory.createServer();
		// start() runs here, in the constructor, so nothing else is needed before a client
		// connects.
		server.start();
	}

	public void stop() {
		server.stop();
	}
}
