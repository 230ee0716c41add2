package com.gallerel.corba.util;

import com.gallerel.corba.IT_ATLI_TCP.TCPTransport;
import com.gallerel.corba.IT_ATLI_TCP.TCPTransportHelper;
import com.gallerel.corba.IT_ATLI_TLS_TCP.TLSTransport;
import com.gallerel.corba.IT_ATLI_TLS_TCP.TLSTransportHelper;
import com.gallerel.corba.IT_Binding.BindingManager;
import com.gallerel.corba.IT_Binding.BindingManagerHelper;
import com.gallerel.corba.IT_Config.Configuration;
import com.gallerel.corba.IT_Config.ConfigurationHelper;
import com.gallerel.corba.IT_GIOP.ServerFactoryManager;
import com.gallerel.corba.IT_GIOP.ServerFactoryManagerHelper;
import com.gallerel.corba.IT_IOR.IORManager;
import com.gallerel.corba.IT_IOR.IORManagerHelper;
import com.gallerel.corba.IT_Location.Locator;
import com.gallerel.corba.IT_Location.LocatorHelper;
import com.gallerel.corba.IT_Logging.EventLog;
import com.gallerel.corba.IT_Logging.EventLogHelper;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.ORBPackage.InvalidName;
import org.omg.CORBA.SystemException;
import org.omg.PortableServer.Current;
import org.omg.PortableServer.CurrentHelper;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

/**
 * Looks up ORB services by their initial-reference names and narrows each to its typed interface.
 * Every getter goes through resolve_initial_references, which turns lookup failures into null, and
 * then narrows the result. All but the TLS getter also swallow narrow failures, so callers must
 * check for null. The TLS getter instead reports failure by throwing BAD_PARAM. The class is
 * abstract and holds no state, so it is used only through its static methods.
 */
public abstract class OrbServicesUtility {

	/**
	 * This method will provide a way to get a TCP
	 * transport from a corba orb
	 *
	 * @return A handle to the ->com.gallerel.corba.IT_ATLI_TCP.TCPTransport object
	 *         resolved from the orb's initial references, or null
	 *
	 */
	public static TCPTransport get_atli_tcp_transport(ORB orb) {
		// The name must match an initial reference registered with this ORB; an unknown name comes
		// back as null rather than as an exception.
		org.omg.CORBA.Object generic_obj = 
                                   resolve_initial_references(orb, "IT_ATLI_TCPTransport");
		TCPTransport obj = null;
                
            // A SystemException from narrow, such as when the object is not a TCPTransport, is
            // dropped and null is returned.
            try {
			obj = TCPTransportHelper.narrow(generic_obj);
            } catch (SystemException se) {
            }

		return obj;
	}

	public static TLSTransport get_atli_tls_transport(ORB orb) {
		org.omg.CORBA.Object generic_obj = 
			resolve_initial_references(orb, "IT_TLSTransport");
		TLSTransport obj = null;

		// Unlike the other getters, this one raises failures: a narrow error becomes BAD_PARAM
		// carrying the original exception's text.
		try {
			obj = TLSTransportHelper.narrow(generic_obj);
                } catch (SystemException se) {
			throw new BAD_PARAM(
				UtilExceptionMessages.TLSTRANSPORTHELPER_NARROW_FAIL_MSG + se);
		}

		// Covers the case where nothing was resolved: generated helpers return null when narrowing
		// a null reference, so an unresolvable name ends up here.
		if (obj == null){
			throw new BAD_PARAM(
				UtilExceptionMessages.TLS_NARROW_RETURND_NULL_MSG);
		}
		
		return obj;
	}

	public static BindingManager get_binding_manager(ORB orb) {
		org.omg.CORBA.Object generic_obj = 
		                   resolve_initial_references(orb, "IT_BindingManager");
		BindingManager obj = null;

		try {
			obj = BindingManagerHelper.narrow(generic_obj);
		} catch (SystemException se) {
		}

		return obj;
	}

	public static Configuration get_configuration(ORB orb) {
		org.omg.CORBA.Object generic_obj = 
			resolve_initial_references(orb, "IT_Configuration");
		Configuration obj = null;

		try {
			obj = ConfigurationHelper.narrow(generic_obj);
		} catch (SystemException se) {
		}

		return obj;
	}

	public static EventLog get_event_log(ORB orb) {
		org.omg.CORBA.Object generic_obj = 
			resolve_initial_references(orb, "IT_EventLog");
		EventLog obj = null;

		try {
			obj = EventLogHelper.narrow(generic_obj);
		} catch (SystemException se) {
		}

		return obj;
    }

	/**
	 * The reference names differ from the Java method names, so a new getter must use the exact
	 * registered string, as with IT_GIOPServerFactoryManager here.
	 */
	public static ServerFactoryManager get_giop_server_factory_manager(
		ORB orb
	) {
		org.omg.CORBA.Object generic_obj = 
                    resolve_initial_references(orb, "IT_GIOPServerFactoryManager");
		ServerFactoryManager obj = null;
	    
		try {
			obj = ServerFactoryManagerHelper.narrow(generic_obj);
		} catch (SystemException se) {
		}

		return obj;
	}


	public static IORManager get_ior_manager(ORB orb) {
		org.omg.CORBA.Object generic_obj = 
			resolve_initial_references(orb, "IT_IORManager");
		IORManager obj = null;

		try {
			obj = IORManagerHelper.narrow(generic_obj);
		} catch (SystemException se) {
		}

		return obj;
	}


	public static Locator get_locator(ORB orb) {
		org.omg.CORBA.Object generic_obj = 
			resolve_initial_references(orb, "IT_Locator");
		Locator obj = null;

		try {
			obj = LocatorHelper.narrow(generic_obj);
		} catch (SystemException se) {
		}

		return obj;
	}

	public static Current get_poa_current(ORB orb) {
		org.omg.CORBA.Object generic_obj = 
			resolve_initial_references(orb, "POACurrent");
		Current obj = null;

		try {
			obj = CurrentHelper.narrow(generic_obj);
		} catch (SystemException se) {
		}

		return obj;
	}

	/**
	 * RootPOA is a standard CORBA initial reference; as with the other getters, any failure gives
	 * null.
	 */
	public static POA get_root_poa(ORB orb) {
		org.omg.CORBA.Object generic_obj = 
			resolve_initial_references(orb, "RootPOA");
		POA obj = null;

		try {
			obj = POAHelper.narrow(generic_obj);
		} catch (SystemException se) {
		}

		return obj;
	}

	/**
	 * Shared lookup for every getter. It wraps ORB.resolve_initial_references so that an unknown
	 * name (InvalidName) and an ORB SystemException both give null instead of propagating.
	 */
	static public org.omg.CORBA.Object resolve_initial_references(
		ORB orb, String type_name
	) {
		org.omg.CORBA.Object generic_obj = null;
		
		try {
			generic_obj = orb.resolve_initial_references(type_name);
		} catch (InvalidName ne) {
		} catch (SystemException se) {
		}

		// Null is the only sign of failure; the cause is not kept.
		return generic_obj;
	}
}
