/*
 * Client-side proxy for the Transport interface, offering get_printable_error, which sends an
 * IOErrorData and returns a string, and the read-only name attribute. Each call either marshals a
 * request through the ORB delegate and reads a string reply, or, when the object is in this
 * process, calls the TransportOperations servant directly. Both paths sit in a loop that retries
 * after a remarshal request or when the local servant is unavailable, and a user exception reply
 * becomes CORBA UNKNOWN.
 */
package com.gallerel.corba.IT_ATLI;

/****************************************************************************
*
*  DESCRIPTION:
*   The stub for the Transport interface type as defined in 
*   module IT_ATLI.
*
****************************************************************************/
public class _TransportStub extends org.omg.CORBA.portable.ObjectImpl implements com.gallerel.corba.IT_ATLI.Transport{

    public static final String[] _interfaces = { "IDL:iona.com/IT_ATLI/Transport:1.0" };
    /**
     * Returns the shared array itself, so callers must not modify it.
     */
    public String[] _ids() { return _interfaces; }

    // to locate generated TransportOperations signature
    static Class transportOperationsClass;

    /**
     * Wraps the checked lookup failure in NoClassDefFoundError so the _opsClass initializer below
     * can call it; a missing class makes this stub fail to initialize.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    // Expected servant type for local invocations
    public static final Class _opsClass =
        transportOperationsClass != null ? transportOperationsClass :
                (transportOperationsClass = _TransportStub.classForName(
                "com.gallerel.corba.IT_ATLI.TransportOperations"));

    public String get_printable_error(IOErrorData iod_a){
        while(true){
            if (! _is_local()){
                org.omg.CORBA.portable.InputStream _is = null;
                try{
                    org.omg.CORBA.portable.OutputStream _os = _request("get_printable_error",true);
                    IOErrorDataHelper.write(_os, iod_a);
                    // The reply must be fully read here with read_string before the finally block
                    // releases the stream.
                    _is = (org.omg.CORBA.portable.InputStream) _invoke(_os);
                    return  _is.read_string();
                }
                catch (org.omg.CORBA.portable.RemarshalException e) {}
                catch (org.omg.CORBA.portable.ApplicationException e)
                {
                    String _id = e.getId();
                    // The RemarshalException catch is empty so the loop resends; user exceptions
                    // keep only their repository id.
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                }
                finally {_releaseReply (_is);}
            }
            else{
                // A null servant object sends control back to the top of the loop, where _is_local
                // is checked again.
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("get_printable_error",_opsClass);
                if (_so == null) continue;
                com.gallerel.corba.IT_ATLI.TransportOperations _self = (com.gallerel.corba.IT_ATLI.TransportOperations) _so.servant;
                try{
                    return _self.get_printable_error(iod_a);
                } finally {_servant_postinvoke(_so);}
            }
        }
    }

    public String name(){
        while(true){
            if (! _is_local()){
                org.omg.CORBA.portable.InputStream _is = null;
                try{
                    // A remote attribute read goes out under the operation name _get_name, while
                    // the local branch passes name to preinvoke; both end in a call to name() on
                    // the servant.
                    org.omg.CORBA.portable.OutputStream _os = _request("_get_name",true);
                    _is = (org.omg.CORBA.portable.InputStream) _invoke(_os);
                    return _is.read_string();
                }
                catch (org.omg.CORBA.portable.RemarshalException e) {}
                catch (org.omg.CORBA.portable.ApplicationException e)
                {
                    String _id = e.getId();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected UserException : " + _id);
                }
                finally {_releaseReply (_is);}
            }
            else{
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("name",_opsClass);
                if (_so == null) continue;
                com.gallerel.corba.IT_ATLI.TransportOperations _self = (com.gallerel.corba.IT_ATLI.TransportOperations) _so.servant;
                try{
                    // The servant's string is returned directly without marshalling, and the
                    // finally block still runs postinvoke first.
                    return _self.name();
                }
                finally {_servant_postinvoke(_so);}
            }
        }
    }
}
