/*
 * Mutable IDL struct with two strings, two int counters and a StartUpInformation, all held in
 * public fields. The no-argument constructor leaves the strings and startup_info null and both
 * ints 0. The other constructor assigns all five fields in parameter order.
 */
package com.gallerel.corba.IT_IMRAdmin.ProcessPackage;

import com.gallerel.corba.IT_LocationCommon.StartUpInformation;

/**
 * Generated from IDL definition of struct "Activator"
 **/


public final class Activator
	implements org.omg.CORBA.portable.IDLEntity  {
	public String name = null;
	public String host = null;
	public int max_nbr_of_retries = (int)0;
	public int retry_interval = (int)0;
	public StartUpInformation startup_info= null;
	

	public Activator() { } //ctor


	public Activator (String _name, String _host, int _max_nbr_of_retries, int _retry_interval, StartUpInformation _startup_info) {
		name = _name;
		host = _host;
		max_nbr_of_retries = _max_nbr_of_retries;
		retry_interval = _retry_interval;
		startup_info = _startup_info;
	}

} // class Activator
