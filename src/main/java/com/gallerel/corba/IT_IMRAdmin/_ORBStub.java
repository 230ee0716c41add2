/*
 * Client-side proxy for the ORB administration interface: each operation either marshals its
 * arguments into a CORBA request and reads the reply, or, when the target lives in the same
 * process, calls the servant's ORBOperations method directly. Every method runs a retry loop that
 * re-checks _is_local() on each pass, so a RemarshalException or a null servant from
 * _servant_preinvoke sends control back to choose the path again. Remote replies are released in
 * finally blocks, and local calls pair _servant_preinvoke with _servant_postinvoke. The name and
 * target_process accessors map to the IDL attribute operations "_get_name", "_get_target_process"
 * and "_set_target_process".
 */
package com.gallerel.corba.IT_IMRAdmin;

import com.gallerel.corba.IT_LocationCommon.DestroyType;
import com.gallerel.corba.IT_LocationCommon.DestroyTypeHelper;
import com.gallerel.corba.IT_LocationCommon.HasReferences;
import com.gallerel.corba.IT_LocationCommon.HasReferencesHelper;

import org.omg.CORBA.portable.ObjectImpl;

public class _ORBStub 
        extends ObjectImpl
        implements ORB
{
	// Constructor
	public _ORBStub() {
        super();
    }

    /**
     * Static initializers run in textual order, so when this runs orbOperationsClass still holds
     * its default null and classForName loads the operations interface, caching it in that field
     * as well; the result is passed to _servant_preinvoke as the type the local servant is
     * expected to implement.
     */
    public static final Class _opsClass = (_ORBStub.orbOperationsClass != null) ? _ORBStub.orbOperationsClass : (_ORBStub.orbOperationsClass = classForName("com.gallerel.corba.IT_IMRAdmin.ORBOperations"));
    
    static Class orbOperationsClass;
    
    /**
     * Returns the shared static array itself rather than a copy, so callers must not modify it.
     */
    public String[] _ids () { return _interfaces; }
    
    public static final String[] _interfaces = { "IDL:iona.com/IT_IMRAdmin/ORB:1.0" };

    public void destroy (DestroyType dt) throws HasReferences
    {
        // The loop ends only by return or a thrown exception; each continue retries from the
        // locality test.
        while(true) {
            if(!_is_local()) {
                org.omg.CORBA.portable.OutputStream out = null;
                org.omg.CORBA.portable.InputStream in = null;
                String _id = null;
                try {
                    // The true flag requests a response, so _invoke waits for the server's reply
                    // or exception.
                    out = _request ("destroy", true);

                    // The argument must be written after _request creates the stream and before
                    // _invoke sends it.
                    DestroyTypeHelper.write (out, dt);
                    in = _invoke (out);

                    return;
                } catch(org.omg.CORBA.portable.RemarshalException remarshal) {
                    // RemarshalException tells the stub to rebuild the request, so the loop starts
                    // over with fresh streams.
                    continue;
                } catch(org.omg.CORBA.portable.ApplicationException application) {
                    _id = application.getId();

                    // HasReferences is the one user exception destroy declares, so only that id is
                    // decoded from the reply and rethrown; any other id becomes a CORBA UNKNOWN
                    // system exception carrying the id.
                    if(_id.equals (HasReferencesHelper.id()))
                        throw HasReferencesHelper.read (application.getInputStream());

                    throw new org.omg.CORBA.UNKNOWN (new StringBuffer()
                            .append("Unexpected User Exception;")
                            .append(_id).toString());
                } finally {
                    // Runs on success and failure alike; in is still null if _invoke never
                    // returned.
                    _releaseReply (in);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("destroy", _opsClass);

                // A null ServantObject means the servant can't be used locally right now, so the
                // loop goes back and may take the remote path.
                if(_so == null)
                    continue;

                ORBOperations servant = (ORBOperations)_so.servant;
                try {
                    servant.destroy (dt);

                    return;
                } finally {
                    // Runs even if the servant throws, so every successful preinvoke is matched by
                    // a postinvoke.
                    _servant_postinvoke (_so);
                }
            }
        }
    }

    public String name ()
    {
        while(true) {
            if(!_is_local()) {
                org.omg.CORBA.portable.InputStream in = null;
                String _id = null;
                try {
                    in = _invoke (_request ("_get_name", true));

                    // The reply body is a single IDL string.
                    return in.read_string();
                } catch(org.omg.CORBA.portable.RemarshalException remarshal) {
                    continue;
                } catch(org.omg.CORBA.portable.ApplicationException application) {
                    _id = application.getId();

                    // name declares no user exceptions, so any ApplicationException is reported as
                    // UNKNOWN.
                    throw new org.omg.CORBA.UNKNOWN (new StringBuffer()
                            .append("Unexpected UserException : ")
                            .append(_id).toString());
                } finally {
                    _releaseReply (in);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("name", _opsClass);

                if(_so == null)
                    continue;

                ORBOperations servant = (ORBOperations)_so.servant;
                try {
                    return servant.name();
                } finally {
                    _servant_postinvoke (_so);
                }
            }
        }
    }

    public Process target_process ()
    {
        while(true) {
            if(!_is_local()) {
                org.omg.CORBA.portable.InputStream in = null;
                String _id = null;
                try {
                    in = _invoke (_request ("_get_target_process", true));

                    // ProcessHelper decodes the Process value from the reply stream.
                    return ProcessHelper.read (in);
                } catch(org.omg.CORBA.portable.RemarshalException remarshal) {
                    continue;
                } catch(org.omg.CORBA.portable.ApplicationException application) {
                    _id = application.getId();

                    throw new org.omg.CORBA.UNKNOWN (new StringBuffer()
                            .append("Unexpected UserException : ")
                            .append(_id).toString());
                } finally {
                    _releaseReply (in);
                }
            } else {
                // The local path passes the operation name without the "_get_" prefix used on the
                // remote path.
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("target_process", _opsClass);

                if(_so == null)
                    continue;

                ORBOperations servant = (ORBOperations)_so.servant;
                try {
                    return servant.target_process();
                } finally {
                    _servant_postinvoke (_so);
                }
            }
        }
    }

    public void target_process (Process process)
    {
        while(true) {
            if(!_is_local()) {
                org.omg.CORBA.portable.OutputStream out = null;
                org.omg.CORBA.portable.InputStream in = null;
                String _id = null;
                try {
                    // The setter uses the "_set_" attribute operation; no result is read, but in
                    // is still kept so the reply can be released.
                    out = _request ("_set_target_process", true);

                    ProcessHelper.write (out, process);
                    in = _invoke (out);

                    return;
                } catch(org.omg.CORBA.portable.RemarshalException remarshal) {
                    continue;
                } catch(org.omg.CORBA.portable.ApplicationException application) {
                    _id = application.getId();

                    throw new org.omg.CORBA.UNKNOWN (new StringBuffer()
                            .append("Unexpected UserException : ")
                            .append(_id).toString());
                } finally {
                    _releaseReply (in);
                }
            } else {
                // Same operation name as the getter; which overload runs is decided by the call
                // below, which passes process.
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("target_process", _opsClass);

                if(_so == null)
                    continue;

                ORBOperations servant = (ORBOperations)_so.servant;
                try {
                    servant.target_process (process);

                    return;
                } finally {
                    _servant_postinvoke (_so);
                }
            }
        }
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError so it can be
     * used in a static field initializer; a missing operations class then makes initialization of
     * the stub class fail.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
