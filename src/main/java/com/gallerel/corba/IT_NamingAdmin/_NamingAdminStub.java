/*
 * Client proxy that forwards NamingAdmin.shutdown according to _is_local(): over the wire for a
 * remote object, or straight to a servant in the same process.
 */
package com.gallerel.corba.IT_NamingAdmin;

public class _NamingAdminStub extends org.omg.CORBA.portable.ObjectImpl
	implements com.gallerel.corba.IT_NamingAdmin.NamingAdmin
{

	public String[] _ids()
	{
		return _interfaces;
	}

	/**
	 * Resolved once when the class loads, then passed to _servant_preinvoke as the expected
	 * servant type.
	 */
	public final static Class _opsClass = _NamingAdminStub.namingAdminOperationsClass != null ? _NamingAdminStub.namingAdminOperationsClass : (_NamingAdminStub.namingAdminOperationsClass = loadClass("com.gallerel.corba.IT_NamingAdmin.NamingAdminOperations"));
	public final static String[] _interfaces = { "IDL:iona.com/IT_NamingAdmin/NamingAdmin:1.0" };
	static Class namingAdminOperationsClass;
	static Class loadClass(String className)
	{
		try
		{
			Class theClass = Class.forName(className);
			return theClass;
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	public void shutdown()
	{
	   while (true) {
	      if (!_is_local()) {
	         org.omg.CORBA.portable.InputStream _in = null;
	         try {
	            // The true flag asks for a reply, so _invoke returns only after the service has
	            // answered.
	            org.omg.CORBA.portable.OutputStream _out = _request("shutdown", true);
	            _in = _invoke(_out);
	            return;
	         } catch (org.omg.CORBA.portable.RemarshalException _exception) {
	            // retry the request
	         } catch (org.omg.CORBA.portable.ApplicationException _exception) {
	            // shutdown declares no user exceptions, so any reported one is wrapped in UNKNOWN
	            // along with its repository id.
	            String _exception_id = _exception.getId();
	               throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _exception_id);
	         } finally {
	             // Runs on every exit from the try, including a remarshal retry, so each reply is
	             // released before the next attempt.
	             _releaseReply(_in);
	         }
	      } else {
	         org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("shutdown", _opsClass);
	         // When no servant comes back, the loop repeats and checks _is_local() again.
	         if (_so != null) {
	            com.gallerel.corba.IT_NamingAdmin.NamingAdminOperations _self = (com.gallerel.corba.IT_NamingAdmin.NamingAdminOperations) _so.servant;
	            try {
	               _self.shutdown();
	               return;
	            } finally {
	               _servant_postinvoke(_so);
	            }
	         }
	      }
	   }
	}
}
