/*
 * Plain holder of account state with public fields and no serializer; platform starts as
 * "android", and every other field starts at its Java default.
 */
package com.dataeye.model;

public class Account {
	public String accountId;
	public boolean loggedIn;
	public int accountType;
	public int level;
	public int age;
	public int gender;
	public String gameServer;
	public String platform = "android";
	public String source;
	public int registerTime;
}
