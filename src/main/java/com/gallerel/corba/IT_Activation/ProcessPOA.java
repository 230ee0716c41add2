/*
 * Serves remote requests on a process object by turning each incoming CORBA operation into a call
 * on the abstract ProcessOperations methods and encoding the result as a reply. When the class
 * loads, a static table is filled once, mapping each operation name to a static dispatcher method
 * found by reflection. _invoke looks up the requested name and calls that dispatcher with the
 * request stream, the response handler and this servant. Each dispatcher reads any arguments,
 * calls the matching abstract method, then asks the response handler for a normal or exception
 * reply and writes the result into it. Subclasses supply the behaviour.
 */
package com.gallerel.corba.IT_Activation;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

public abstract class ProcessPOA extends org.omg.PortableServer.Servant implements org.omg.CORBA.portable.InvokeHandler, com.gallerel.corba.IT_Activation.ProcessOperations {

	/**
	 * Maps operation names as they arrive in _invoke (attribute reads prefixed _get_, writes
	 * _set_) to reflected Method objects; shared by every instance and written only by the static
	 * initialiser below.
	 */
	static private final HashMap _Process_hashtable = new HashMap();

	static {
		try {
			// Exceptions raised while the table is built are caught here, leaving only the entries
			// added before the failure, so _invoke answers the remaining names with BAD_OPERATION;
			// Errors such as the NoClassDefFoundError from classForName are not caught.
			_Process_init_hash(_Process_hashtable);
		} catch (Exception ex) {
		}
	}

	/**
	 * Every dispatcher must take exactly (InputStream, ResponseHandler, ProcessOperations),
	 * because getDeclaredMethod matches on these parameter types; a misspelled name or a different
	 * signature raises NoSuchMethodException, which is rethrown as BAD_OPERATION.
	 */
	public static void _Process_init_hash(HashMap table) {
		// Each Class object is resolved on first use and cached in the static fields at the end of
		// the class, so later lookups skip Class.forName.
		Class[] argTypes = { (inputStreamClass != null) ? inputStreamClass : (inputStreamClass = classForName("org.omg.CORBA.portable.InputStream")),

		(responseHandlerClass != null) ? responseHandlerClass : (responseHandlerClass = classForName("org.omg.CORBA.portable.ResponseHandler")),

		(processOperationsClass != null) ? processOperationsClass : (processOperationsClass = classForName("com.gallerel.corba.IT_Activation.ProcessOperations")), };

		try {
			table.put("_get_name", ((processPOAClass != null) ? processPOAClass : (processPOAClass = classForName("com.gallerel.corba.IT_Activation.ProcessPOA"))).getDeclaredMethod("__get_name_static", argTypes));
		} catch (NoSuchMethodException ex) {
			throw new org.omg.CORBA.BAD_OPERATION();
		}

		try {
			table.put("_get_domain_name", ((processPOAClass != null) ? processPOAClass : (processPOAClass = classForName("com.gallerel.corba.IT_Activation.ProcessPOA"))).getDeclaredMethod("__get_domain_name_static", argTypes));
		} catch (NoSuchMethodException ex) {
			throw new org.omg.CORBA.BAD_OPERATION();
		}

		try {
			// The process_monitor attribute is writable, so both its getter and its setter are
			// registered inside one try block.
			table.put("_get_process_monitor", ((processPOAClass != null) ? processPOAClass : (processPOAClass = classForName("com.gallerel.corba.IT_Activation.ProcessPOA"))).getDeclaredMethod("__get_process_monitor_static", argTypes));
			table.put("_set_process_monitor", ((processPOAClass != null) ? processPOAClass : (processPOAClass = classForName("com.gallerel.corba.IT_Activation.ProcessPOA"))).getDeclaredMethod("__set_process_monitor_static", argTypes));
		} catch (NoSuchMethodException ex) {
			throw new org.omg.CORBA.BAD_OPERATION();
		}

		try {
			table.put("_get_startup_timestamp", ((processPOAClass != null) ? processPOAClass : (processPOAClass = classForName("com.gallerel.corba.IT_Activation.ProcessPOA"))).getDeclaredMethod("__get_startup_timestamp_static", argTypes));
		} catch (NoSuchMethodException ex) {
			throw new org.omg.CORBA.BAD_OPERATION();
		}

		try {
			table.put("_get_died_timestamp", ((processPOAClass != null) ? processPOAClass : (processPOAClass = classForName("com.gallerel.corba.IT_Activation.ProcessPOA"))).getDeclaredMethod("__get_died_timestamp_static", argTypes));
		} catch (NoSuchMethodException ex) {
			throw new org.omg.CORBA.BAD_OPERATION();
		}

		try {
			table.put("_get_expiration_timestamp", ((processPOAClass != null) ? processPOAClass : (processPOAClass = classForName("com.gallerel.corba.IT_Activation.ProcessPOA"))).getDeclaredMethod("__get_expiration_timestamp_static", argTypes));
		} catch (NoSuchMethodException ex) {
			throw new org.omg.CORBA.BAD_OPERATION();
		}

		try {
			table.put("_get_termination_status", ((processPOAClass != null) ? processPOAClass : (processPOAClass = classForName("com.gallerel.corba.IT_Activation.ProcessPOA"))).getDeclaredMethod("__get_termination_status_static", argTypes));
		} catch (NoSuchMethodException ex) {
			throw new org.omg.CORBA.BAD_OPERATION();
		}

		try {
			table.put("_get_state", ((processPOAClass != null) ? processPOAClass : (processPOAClass = classForName("com.gallerel.corba.IT_Activation.ProcessPOA"))).getDeclaredMethod("__get_state_static", argTypes));
		} catch (NoSuchMethodException ex) {
			throw new org.omg.CORBA.BAD_OPERATION();
		}

		try {
			table.put("_get_pid", ((processPOAClass != null) ? processPOAClass : (processPOAClass = classForName("com.gallerel.corba.IT_Activation.ProcessPOA"))).getDeclaredMethod("__get_pid_static", argTypes));
		} catch (NoSuchMethodException ex) {
			throw new org.omg.CORBA.BAD_OPERATION();
		}

		try {
			// Plain operations are registered under their bare IDL names, and their dispatchers
			// have a single leading underscore, unlike the attribute entries.
			table.put("remove", ((processPOAClass != null) ? processPOAClass : (processPOAClass = classForName("com.gallerel.corba.IT_Activation.ProcessPOA"))).getDeclaredMethod("_remove_static", argTypes));
		} catch (NoSuchMethodException ex) {
			throw new org.omg.CORBA.BAD_OPERATION();
		}

		try {
			table.put("kill", ((processPOAClass != null) ? processPOAClass : (processPOAClass = classForName("com.gallerel.corba.IT_Activation.ProcessPOA"))).getDeclaredMethod("_kill_static", argTypes));
		} catch (NoSuchMethodException ex) {
			throw new org.omg.CORBA.BAD_OPERATION();
		}

	}

	// Attribute accessors

	public static org.omg.CORBA.portable.OutputStream __get_died_timestamp_static(org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler rh, com.gallerel.corba.IT_Activation.ProcessOperations target) {
		// Attribute reads carry no arguments, so the input stream is ignored; the value is fetched
		// before createReply, so an exception from the target propagates before any reply is
		// started.
		org.omg.CORBA.portable.OutputStream out = null;

		int result = (int) target.died_timestamp();

		out = rh.createReply();
		// The int is written as an IDL long, a 32-bit signed value on the wire.
		out.write_long(result);

		return out;
	}

	public static org.omg.CORBA.portable.OutputStream __get_domain_name_static(org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler rh, com.gallerel.corba.IT_Activation.ProcessOperations target) {
		org.omg.CORBA.portable.OutputStream out = null;

		String result = target.domain_name();

		out = rh.createReply();
		out.write_string(result);

		return out;
	}

	public static org.omg.CORBA.portable.OutputStream __get_expiration_timestamp_static(org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler rh, com.gallerel.corba.IT_Activation.ProcessOperations target) {
		org.omg.CORBA.portable.OutputStream out = null;

		int result = (int) target.expiration_timestamp();

		out = rh.createReply();
		out.write_long(result);

		return out;
	}

	public static org.omg.CORBA.portable.OutputStream __get_name_static(org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler rh, com.gallerel.corba.IT_Activation.ProcessOperations target) {
		org.omg.CORBA.portable.OutputStream out = null;

		String result = target.name();

		out = rh.createReply();
		out.write_string(result);

		return out;
	}

	public static org.omg.CORBA.portable.OutputStream __get_pid_static(org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler rh, com.gallerel.corba.IT_Activation.ProcessOperations target) {
		org.omg.CORBA.portable.OutputStream out = null;

		String result = target.pid();

		out = rh.createReply();
		// The process id is written through ProcessIdHelper rather than with write_string
		// directly.
		com.gallerel.corba.IT_Activation.ProcessPackage.ProcessIdHelper.write(out, result);

		return out;
	}

	public static org.omg.CORBA.portable.OutputStream __get_process_monitor_static(org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler rh, com.gallerel.corba.IT_Activation.ProcessOperations target) {
		org.omg.CORBA.portable.OutputStream out = null;

		com.gallerel.corba.IT_Activation.ProcessMonitor result = target.process_monitor();

		out = rh.createReply();
		// The monitor object reference is written through ProcessMonitorHelper.
		com.gallerel.corba.IT_Activation.ProcessMonitorHelper.write(out, result);

		return out;
	}

	public static org.omg.CORBA.portable.OutputStream __get_startup_timestamp_static(org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler rh, com.gallerel.corba.IT_Activation.ProcessOperations target) {
		org.omg.CORBA.portable.OutputStream out = null;

		int result = (int) target.startup_timestamp();

		out = rh.createReply();
		out.write_long(result);

		return out;
	}

	public static org.omg.CORBA.portable.OutputStream __get_state_static(org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler rh, com.gallerel.corba.IT_Activation.ProcessOperations target) {
		org.omg.CORBA.portable.OutputStream out = null;

		com.gallerel.corba.IT_Activation.ProcessPackage.StateValue result = target.state();

		out = rh.createReply();
		com.gallerel.corba.IT_Activation.ProcessPackage.StateValueHelper.write(out, result);

		return out;
	}

	public static org.omg.CORBA.portable.OutputStream __get_termination_status_static(org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler rh, com.gallerel.corba.IT_Activation.ProcessOperations target) {
		org.omg.CORBA.portable.OutputStream out = null;

		String result = target.termination_status();

		out = rh.createReply();
		out.write_string(result);

		return out;
	}

	public static org.omg.CORBA.portable.OutputStream __set_process_monitor_static(org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler rh, com.gallerel.corba.IT_Activation.ProcessOperations target) {
		org.omg.CORBA.portable.OutputStream out = null;

		// The new monitor is read from the request body before the setter runs; the reply that
		// follows carries no value and only acknowledges the write.
		com.gallerel.corba.IT_Activation.ProcessMonitor $value = com.gallerel.corba.IT_Activation.ProcessMonitorHelper.read(in);
		target.process_monitor($value);

		out = rh.createReply();
		return out;
	}

	// Type-specific operations

	public static org.omg.CORBA.portable.OutputStream _kill_static(org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler rh, com.gallerel.corba.IT_Activation.ProcessOperations target) {
		org.omg.CORBA.portable.OutputStream out = null;
		try {
			// The single argument is read as an IDL long and passed unchanged to kill.
			int signal = in.read_long();
			target.kill(signal);

			out = rh.createReply();
			return out;
		} catch (com.gallerel.corba.IT_Activation.ProcessPackage.ProcessNotActive $ex) {
			out = rh.createExceptionReply();
			com.gallerel.corba.IT_Activation.ProcessPackage.ProcessNotActiveHelper.write(out, $ex);
			return out;
		} catch (com.gallerel.corba.IT_Activation.ProcessPackage.KillProcessFailed $ex) {
			out = rh.createExceptionReply();
			com.gallerel.corba.IT_Activation.ProcessPackage.KillProcessFailedHelper.write(out, $ex);
			return out;
		}
	}

	public static org.omg.CORBA.portable.OutputStream _remove_static(org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler rh, com.gallerel.corba.IT_Activation.ProcessOperations target) {
		org.omg.CORBA.portable.OutputStream out = null;
		try {
			target.remove();

			out = rh.createReply();
			return out;
		} catch (com.gallerel.corba.IT_Activation.ProcessPackage.ProcessStillActive $ex) {
			out = rh.createExceptionReply();
			com.gallerel.corba.IT_Activation.ProcessPackage.ProcessStillActiveHelper.write(out, $ex);
			return out;
		}
	}

	// Servant and InvokeHandler methods
	public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId) {
		// This servant advertises a single repository ID, which identifies the IDL interface it
		// implements.
		return new String[] { "IDL:iona.com/IT_Activation/Process:1.0" };
	}

	public org.omg.CORBA.portable.OutputStream _invoke(String opName, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler rh) {
		// The array order matches the dispatcher parameters; this is passed as the target so the
		// subclass implementation runs, and also as the receiver, which Method.invoke ignores for
		// a static method.
		Object[] args = { in, rh, this };
		Method m = (Method) _Process_hashtable.get(opName);

		// A name absent from the table, whether unknown or skipped during initialisation, is
		// rejected here.
		if (m == null) {
			throw new org.omg.CORBA.BAD_OPERATION();
		}

		org.omg.CORBA.portable.OutputStream $out = null;
		Object $result = null;
		try {
			// An exception thrown inside a dispatcher arrives wrapped in InvocationTargetException
			// and is unwrapped, so CORBA system exceptions reach the ORB with their own type.
			$result = m.invoke(this, args);
		} catch (InvocationTargetException ex) {
			throw (RuntimeException) ex.getTargetException();
		} catch (IllegalAccessException ex) {
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		// The dispatcher returns the reply stream it filled, which is handed back to the ORB.
		$out = ((org.omg.CORBA.portable.OutputStream) $result);

		return $out;
	}

	// Methods from Process to override in subclass.
	abstract public int startup_timestamp();

	abstract public int died_timestamp();

	abstract public int expiration_timestamp();

	abstract public com.gallerel.corba.IT_Activation.ProcessPackage.StateValue state();

	abstract public String domain_name();

	abstract public String name();

	abstract public String pid();

	abstract public com.gallerel.corba.IT_Activation.ProcessMonitor process_monitor();

	abstract public void process_monitor(com.gallerel.corba.IT_Activation.ProcessMonitor pst);

	abstract public String termination_status();

	/**
	 * Implementations report failure through the two declared user exceptions, which _kill_static
	 * turns into exception replies.
	 */
	abstract public void kill(int signal)

	  throws com.gallerel.corba.IT_Activation.ProcessPackage.ProcessNotActive, com.gallerel.corba.IT_Activation.ProcessPackage.KillProcessFailed;

	abstract public void remove()

	  throws com.gallerel.corba.IT_Activation.ProcessPackage.ProcessStillActive;

	// "this" methods
	public Process _this() {
		// Obtains a reference for this servant from _this_object and narrows it to the Process
		// type with ProcessHelper.
		return ProcessHelper.narrow(_this_object());
	}

	public Process _this(org.omg.CORBA.ORB orb) {
		// Same as above, but the reference is obtained through the given ORB.
		return ProcessHelper.narrow(_this_object(orb));
	}

	// Old-style reflection helper.
	static Class classForName(String className) {
		// A missing class becomes NoClassDefFoundError, an Error, so the static initialiser's
		// catch of Exception does not absorb it and loading the class fails.
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	// Runtime types.
	static Class inputStreamClass;
	/**
	 * Each of these Class caches stays null until _Process_init_hash first resolves it.
	 */
	static Class responseHandlerClass;
	static Class processOperationsClass;

	static Class processPOAClass;

}
