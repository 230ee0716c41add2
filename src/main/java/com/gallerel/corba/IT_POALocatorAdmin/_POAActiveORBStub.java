/*
 * Client-side stub for a remote object that reports one running ORB's details, its active POAs,
 * its process and its name, and that accepts destroy and remove_active_poa requests. Every method
 * runs the same loop. When the reference is not local, it marshals a request, invokes it and
 * unmarshals the reply. When it is local, it gets the servant from _servant_preinvoke and calls it
 * directly through the operations interface. A remarshal signal or a missing local servant sends
 * control back to the top of the loop, and unexpected user exceptions become CORBA UNKNOWN system
 * exceptions.
 */
package com.gallerel.corba.IT_POALocatorAdmin;

import com.gallerel.corba.IT_IMRAdmin.ORB;
import com.gallerel.corba.IT_IMRAdmin.ORBHelper;
import com.gallerel.corba.IT_LocatorAdmin.ActiveORB;
import com.gallerel.corba.IT_LocatorAdmin.ActiveORBOperations;
import com.gallerel.corba.IT_LocatorAdmin.ActiveProcess;
import com.gallerel.corba.IT_LocatorAdmin.ActiveProcessHelper;
import com.gallerel.corba.IT_POAIMRAdmin.FullyQualifiedNameHelper;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _POAActiveORBStub
    extends ObjectImpl
    implements POAActiveORB, ActiveORB
{

    /**
     * Set once when the class initializes. cachedOpsClass is still null at that point, so
     * classForName loads the operations interface and both fields keep the result.
     * _servant_preinvoke receives it as the type a colocated servant must implement.
     */
    public static final Class _opsClass = _POAActiveORBStub.cachedOpsClass != null ? _POAActiveORBStub.cachedOpsClass : (_POAActiveORBStub.cachedOpsClass = classForName("com.gallerel.corba.IT_POALocatorAdmin.POAActiveORBOperations"));
    static Class cachedOpsClass;
    /**
     * Repository ids this reference reports as supported, the derived interface first and then the
     * base interface. _ids returns this array.
     */
    public static final String _interfaces[] = {
        "IDL:iona.com/IT_POALocatorAdmin/POAActiveORB:1.0", 
        "IDL:iona.com/IT_LocatorAdmin/ActiveORB:1.0"
    };

    public _POAActiveORBStub()
    {
    }

    public String[] _ids()
    {
        return _interfaces;
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError so a static
     * field initializer can call it. The message is kept, but the cause is not attached.
     */
    static Class classForName(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

    /**
     * Reads the orb_info attribute. The remote call uses the operation name _get_orb_info, as IDL
     * attribute getters do, sends no arguments and decodes the reply with ORBHelper. The loop ends
     * only by returning or throwing.
     */
    public ORB orb_info()
    {
        do {
            if(!_is_local())
            {
                InputStream inputstream = null;
                try
                {
                    // The true flag asks for a reply, so _invoke waits until a result or an
                    // exception comes back.
                    OutputStream outputstream = _request("_get_orb_info", true);
                    inputstream = _invoke(outputstream);
                    return ORBHelper.read(inputstream);
                }
                catch(ApplicationException applicationexception)
                {
                    // No user exception is declared for this attribute, so the repository id of
                    // any that arrives is wrapped in an UNKNOWN system exception.
                    String id = applicationexception.getId();
                    throw new UNKNOWN((new StringBuilder()).append("Unexpected UserException : ").append(id).toString());
                }
                catch(RemarshalException remarshalexception)
                {
                    // The ORB wants the request built again. Continuing restarts the loop, which
                    // also checks _is_local again.
                    continue;
                }
                finally
                {
                    // Runs on return and on every exception path, so the reply stream is handed
                    // back even when decoding the result fails.
                    _releaseReply(inputstream);
                }
            }
            // Colocated path: asks the ORB for the servant, passing the operation name and the
            // expected operations type.
            org.omg.CORBA.portable.ServantObject servantobject = _servant_preinvoke("orb_info", _opsClass);
            if(servantobject == null)
            {
                // No local servant was handed out, so the loop starts again from the locality
                // check.
                continue;
            }
            POAActiveORBOperations poaactiveorboperations = (POAActiveORBOperations)servantobject.servant;
            try
            {
                ORB orb = poaactiveorboperations.orb_info();
                return orb;
            }
            finally
            {
                // Pairs with _servant_preinvoke and runs even if the servant throws, so every
                // local invocation that got a servant is closed.
                _servant_postinvoke(servantobject);
            }
        } while(true);
    }

    /**
     * Same pattern as orb_info, for the poa_list attribute. The reply is a sequence that
     * ActivePOAListHelper decodes into an array, and the local path returns the servant's array as
     * it is.
     */
    public _ActivePOA[] poa_list()
    {
        do {
            if(!_is_local())
            {
                InputStream inputstream = null;
                try
                {
                    OutputStream outputstream = _request("_get_poa_list", true);
                    inputstream = _invoke(outputstream);
                    return ActivePOAListHelper.read(inputstream);
                }
                catch(ApplicationException applicationexception)
                {
                    String id = applicationexception.getId();
                    throw new UNKNOWN((new StringBuilder()).append("Unexpected UserException : ").append(id).toString());
                }
                catch(RemarshalException remarshalexception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(inputstream);
                }
            }
            org.omg.CORBA.portable.ServantObject servantobject = _servant_preinvoke("poa_list", _opsClass);
            if(servantobject == null)
            {
                continue;
            }
            POAActiveORBOperations poaactiveorboperations = (POAActiveORBOperations)servantobject.servant;
            try
            {
                _ActivePOA poas[] = poaactiveorboperations.poa_list();
                return poas;
            }
            finally
            {
                _servant_postinvoke(servantobject);
            }
        } while(true);
    }

    /**
     * Same pattern for the process attribute, with the reply decoded by ActiveProcessHelper.
     */
    public ActiveProcess process()
    {
        do {
            if(!_is_local())
            {
                InputStream inputstream = null;
                try
                {
                    OutputStream outputstream = _request("_get_process", true);
                    inputstream = _invoke(outputstream);
                    return ActiveProcessHelper.read(inputstream);
                }
                catch(ApplicationException applicationexception)
                {
                    String id = applicationexception.getId();
                    throw new UNKNOWN((new StringBuilder()).append("Unexpected UserException : ").append(id).toString());
                }
                catch(RemarshalException remarshalexception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(inputstream);
                }
            }
            org.omg.CORBA.portable.ServantObject servantobject = _servant_preinvoke("process", _opsClass);
            if(servantobject == null)
            {
                continue;
            }
            POAActiveORBOperations poaactiveorboperations = (POAActiveORBOperations)servantobject.servant;
            try
            {
                ActiveProcess activeprocess = poaactiveorboperations.process();
                return activeprocess;
            }
            finally
            {
                _servant_postinvoke(servantobject);
            }
        } while(true);
    }

    /**
     * Same pattern for the name attribute. A plain string needs no helper, so it is read straight
     * from the reply stream.
     */
    public String name()
    {
        do {
            if(!_is_local())
            {
                InputStream inputstream = null;
                try
                {
                    OutputStream outputstream = _request("_get_name", true);
                    inputstream = _invoke(outputstream);
                    String result = inputstream.read_string();
                    return result;
                }
                catch(ApplicationException applicationexception)
                {
                    String id = applicationexception.getId();
                    throw new UNKNOWN((new StringBuilder()).append("Unexpected UserException : ").append(id).toString());
                }
                catch(RemarshalException remarshalexception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(inputstream);
                }
            }
            org.omg.CORBA.portable.ServantObject servantobject = _servant_preinvoke("name", _opsClass);
            if(servantobject == null)
            {
                continue;
            }
            POAActiveORBOperations poaactiveorboperations = (POAActiveORBOperations)servantobject.servant;
            try
            {
                String s = poaactiveorboperations.name();
                return s;
            }
            finally
            {
                _servant_postinvoke(servantobject);
            }
        } while(true);
    }

    /**
     * An operation rather than an attribute, so the request name has no _get_ prefix. No arguments
     * go out and nothing is read back, so the method returns as soon as _invoke completes.
     */
    public void destroy()
    {
        do {
            if(!_is_local())
            {
                InputStream inputstream = null;
                try
                {
                    OutputStream outputstream = _request("destroy", true);
                    inputstream = _invoke(outputstream);
                    return;
                }
                catch(ApplicationException applicationexception)
                {
                    String id = applicationexception.getId();
                    throw new UNKNOWN((new StringBuilder()).append("Unexpected User Exception;").append(id).toString());
                }
                catch(RemarshalException remarshalexception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(inputstream);
                }
            }
            org.omg.CORBA.portable.ServantObject servantobject = _servant_preinvoke("destroy", _opsClass);
            if(servantobject == null)
            {
                continue;
            }
            // Assigning the POAActiveORBOperations cast to an ActiveORBOperations variable
            // compiles because the former is a subtype of the latter. destroy is therefore called
            // through the base interface.
            ActiveORBOperations activeorboperations = (POAActiveORBOperations)servantobject.servant;
            try
            {
                activeorboperations.destroy();
                return;
            }
            finally
            {
                _servant_postinvoke(servantobject);
            }
        } while(true);
    }

    /**
     * Asks the ORB to drop the POA named by poaName, which is sent with FullyQualifiedNameHelper
     * on the remote path.
     */
    public void remove_active_poa(String poaName[])
    {
        do {
            if(!_is_local())
            {
                InputStream inputstream = null;
                try
                {
                    OutputStream outputstream = _request("remove_active_poa", true);
                    // Arguments go into the request stream after _request and before _invoke. On a
                    // remarshal retry a new stream is built and the name is written again.
                    FullyQualifiedNameHelper.write(outputstream, poaName);
                    inputstream = _invoke(outputstream);
                    return;
                }
                catch(ApplicationException applicationexception)
                {
                    String id = applicationexception.getId();
                    throw new UNKNOWN((new StringBuilder()).append("Unexpected User Exception;").append(id).toString());
                }
                catch(RemarshalException remarshalexception)
                {
                    continue;
                }
                finally
                {
                    _releaseReply(inputstream);
                }
            }
            org.omg.CORBA.portable.ServantObject servantobject = _servant_preinvoke("remove_active_poa", _opsClass);
            if(servantobject == null)
            {
                continue;
            }
            POAActiveORBOperations poaactiveorboperations = (POAActiveORBOperations)servantobject.servant;
            try
            {
                // The local path hands the caller's array itself to the servant, with no
                // marshaling in between.
                poaactiveorboperations.remove_active_poa(poaName);
                return;
            }
            finally
            {
                _servant_postinvoke(servantobject);
            }
        } while(true);
    }
}
