/*
 * Holds the state of a dynamic invocation (target, operation name, arguments, result, exceptions,
 * contexts, context and environment), while subclasses do the sending and receiving. The ORB comes
 * from the target and is passed to the argument list and the result it creates. Argument helpers
 * append a flagged entry to the argument list and hand back its Any for the caller to fill. The
 * accessors for the lists, context, environment and result create their object on first use.
 */
package com.gallerel.corba.art.dii;

import org.omg.CORBA.ARG_IN;
import org.omg.CORBA.ARG_INOUT;
import org.omg.CORBA.ARG_OUT;
import org.omg.CORBA.Any;
import org.omg.CORBA.Context;
import org.omg.CORBA.ContextList;
import org.omg.CORBA.Environment;
import org.omg.CORBA.ExceptionList;
import org.omg.CORBA.NVList;
import org.omg.CORBA.NamedValue;
import org.omg.CORBA.ORB;
import org.omg.CORBA.Request;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.ObjectImpl;

/**
 * Base class for DII requests; subclasses implement the invocation methods.
 */
public abstract class RequestImpl extends Request {

    public RequestImpl () {
    }

    /**
     * Casting the target to ObjectImpl throws ClassCastException for any other object type.
     */
    public RequestImpl (org.omg.CORBA.Object target, String opname) {
	m_target = target;
	m_opname = opname;
	m_orb = ((ObjectImpl)target)._orb();
	
	// Don't allocate the other stuff until needed
	m_args = new NVListImpl(m_orb);
    }

    /**
     * Any of the given parts may be null; only a null argument list is replaced at once, and the
     * rest are created by their accessors when first asked for.
     */
    public RequestImpl (org.omg.CORBA.Object target,
			String opname,
			NVList arguments,
			NamedValue result,
			ExceptionList exceptions,
			ContextList contexts,
			Context ctx) {
	m_target = target;
	m_opname = opname;
	m_args = arguments;
	m_result = result;
	m_exceptions = exceptions;
	m_contexts = contexts;
	m_ctx = ctx;
	m_orb = ((ObjectImpl)target)._orb();
	
	// Don't allocate the other stuff until needed
	if (m_args == null) {
	    m_args = new NVListImpl(m_orb);
	}
    }

    /**
     * With an NVListImpl list the new entry has no name, and since no value is passed it gets its
     * own fresh Any, which is returned for the caller to set.
     */
    public Any add_in_arg () {
	NamedValue nv;
	nv = m_args.add(ARG_IN.value);
	return nv.value();
    }
	
    public Any add_inout_arg () {
	NamedValue nv;
	nv = m_args.add(ARG_INOUT.value);
	return nv.value();
    }

    public Any add_named_in_arg (String name) {
	NamedValue nv;
	nv = m_args.add_item(name, ARG_IN.value);
	return nv.value();
    }
    
    public Any add_named_inout_arg (String name) {
	NamedValue nv;
	nv = m_args.add_item(name, ARG_INOUT.value);
	return nv.value();
    }
    
    public Any add_named_out_arg (String name) {
	NamedValue nv;
	nv = m_args.add_item(name, ARG_OUT.value);
	return nv.value();
    }

    public Any add_out_arg () {
	NamedValue nv;
	nv = m_args.add(ARG_OUT.value);
	return nv.value();
    }

    public NVList arguments () {
	if (m_args == null) {
	    m_args = new NVListImpl(m_orb);
	}
	return m_args;
    }
	
    public ContextList contexts () {
	if (m_contexts == null) {
	    m_contexts = new ContextListImpl();
	}
       	
	return m_contexts;
    }
	
    public Context ctx () {
	if (m_ctx == null) {
	    m_ctx = new ContextImpl();
	}
       	
	return m_ctx;
    }
	
    /**
     * Passing null installs a new empty ContextImpl instead of storing null.
     */
    public void ctx (Context ctx) {
	if (ctx == null) {
	    m_ctx = new ContextImpl();
	} else {
	    m_ctx = ctx;
	}
    }
	
    public Environment env () {
	if (m_env == null) {
	    m_env = new EnvironmentImpl();
	}
       	
	return m_env;
    }

    public ExceptionList exceptions () {
	if (m_exceptions == null) {
	    m_exceptions = new ExceptionListImpl();
	}
	return m_exceptions;
    }

    public abstract void get_response ();
    
    public abstract void invoke ();
    
    public String operation () {
	return m_opname;
    }

    public abstract boolean poll_response ();

    /**
     * Shares lazy creation with return_value: whichever runs first makes an unnamed NamedValueImpl
     * holding an empty Any with flags 1.
     */
    public NamedValue result () {
	if (m_result == null) {
	    m_result = new NamedValueImpl(m_orb);
	}
	return m_result;
    }

    public Any return_value () {
	if (m_result == null) {
	    m_result = new NamedValueImpl(m_orb);
	}
	return m_result.value();
    }
    
    public abstract void send_deferred ();
    
    public abstract void send_oneway ();

    /**
     * Goes through result() so the result entry exists before its Any receives the type code.
     */
    public void set_return_type (TypeCode tc) {
	result().value().type(tc);
    }
    
    public org.omg.CORBA.Object target () {
	return m_target;
    }

    public String toString () {
	return "RequestImpl";
    }

    // Private data members
    
    private org.omg.CORBA.Object m_target;
    private String m_opname;
    private NVList m_args;
    private NamedValue m_result;
    private ExceptionList m_exceptions;
    private ContextList m_contexts;
    private Context m_ctx;
    private Environment m_env;
    private ORB m_orb;
}
