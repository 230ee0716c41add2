/*
 * Client-side proxy for the IDL:IT_CFR/Namespace interface. Each operation either marshals its
 * arguments into a CORBA request and decodes the reply, or, when the target servant lives in the
 * same process, calls it directly through NamespaceOperations. Every operation runs the same loop:
 * _is_local() picks the path, and a RemarshalException or a null ServantObject sends control back
 * to the top. The loop ends only by return, break or a thrown exception. A CFRException reported
 * by the server is rebuilt from the reply stream, and any other user exception id becomes CORBA
 * UNKNOWN.
 */
package com.gallerel.corba.IT_CFR;

import org.omg.CORBA.Any;
import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Extends ObjectImpl, so the ORB delegate supplies _request, _invoke, _releaseReply, _is_local and
 * the servant pre/post hooks used by every operation below.
 */
public class _NamespaceStub
    extends org.omg.CORBA.portable.ObjectImpl
    implements Namespace
{

    /**
     * Repository ids the ORB consults when narrowing or answering is_a; the shared static array
     * itself is returned, not a copy.
     */
    public String[] _ids() { return _interfaces; }

    /**
     * Binds value under the compound name; CFRException is the only checked failure passed to the
     * caller.
     */
    public void bind(String[] name, Any value)
        throws CFRException
    {
        // The loop lets a remote call be re-marshalled, or a colocated call re-check locality,
        // without recursion.
        while(true) {
            if(!_is_local()) {
                org.omg.CORBA.portable.InputStream _in = null;
                try {
                    // Passing true requests a reply, so _invoke waits for the server and
                    // server-side user exceptions arrive as ApplicationException.
                    OutputStream _out = _request("bind", true);
                    // Arguments go on the stream in parameter order, name before value, which the
                    // receiving side relies on to decode them.
                    CompoundNameHelper.write(_out, name);
                    CFRObjectHelper.write(_out, value);
                    _in = _invoke(_out);
                    // A void operation has no reply body to read; the finally block still releases
                    // the reply.
                    return;
                }
                catch(RemarshalException _exception) {
                    // The ORB has asked for the request to be built again, so the loop restarts
                    // from scratch and re-checks _is_local().
                    continue;
                }
                catch(ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    // The exception id selects the decoder: only CFRException's repository id is
                    // recognised, and its fields are read from the exception's stream before it is
                    // thrown.
                    if(_exception_id.equals(CFRExceptionHelper.id()))
                        throw CFRExceptionHelper.read(_exception.getInputStream());
                    // This operation declares no other user exception, so any other id is surfaced
                    // as the system exception UNKNOWN with the id appended to the message.
                    throw new UNKNOWN((new StringBuffer()).append("Unexpected User Exception;").append(_exception_id).toString());
                }
                finally {
                    // Runs on return and on every exception path; _in is still null if _invoke did
                    // not return normally.
                    _releaseReply(_in);
                }
            }
            // Colocated path: the ORB hands over the servant only if it can be used through
            // _opsClass.
            ServantObject _so = _servant_preinvoke("bind", _opsClass);
            // Null means the servant cannot be called directly at this moment, so the loop retries
            // and may take the remote path instead.
            if(_so == null)
                continue;
            NamespaceOperations _self = (NamespaceOperations)_so.servant;
            try {
                _self.bind(name, value);
            }
            finally {
                // Must pair with every successful _servant_preinvoke, even when the servant
                // throws.
                _servant_postinvoke(_so);
            }
            // Reaching here means the local call completed; break ends the loop because the method
            // returns nothing.
            break;
        }
    }

    /**
     * Creates a namespace at name and returns a Namespace reference for it.
     */
    public Namespace create_namespace(String[] name)
        throws CFRException
    {
        while(true) {
            if(!_is_local()) {
                org.omg.CORBA.portable.InputStream _in = null;
                try {
                    OutputStream _out = _request("create_namespace", true);
                    CompoundNameHelper.write(_out, name);
                    _in = _invoke(_out);
                    // The return inside try still triggers _releaseReply, but only after
                    // NamespaceHelper.read has consumed the reply stream.
                    return NamespaceHelper.read(_in);
                }
                catch(RemarshalException _exception) {
                    continue;
                }
                catch(ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    if(_exception_id.equals(CFRExceptionHelper.id()))
                        throw CFRExceptionHelper.read(_exception.getInputStream());
                    throw new UNKNOWN((new StringBuffer()).append("Unexpected User Exception;").append(_exception_id).toString());
                }
                finally {
                    _releaseReply(_in);
                }
            }
            ServantObject _so = _servant_preinvoke("create_namespace", _opsClass);
            if(_so == null)
                continue;
            NamespaceOperations _self = (NamespaceOperations)_so.servant;
            try {
                // No break is needed here: the loop ends by this return or by an exception passing
                // through the finally block.
                return _self.create_namespace(name);
            }
            finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Removes the namespace at name; the request carries only the compound name.
     */
    public void destroy_namespace(String[] name)
        throws CFRException
    {
        while(true) {
            if(!_is_local()) {
                org.omg.CORBA.portable.InputStream _in = null;
                try {
                    OutputStream _out = _request("destroy_namespace", true);
                    CompoundNameHelper.write(_out, name);
                    _in = _invoke(_out);
                    // Returning inside try is what stops the loop on success; the finally block
                    // releases the reply first.
                    return;
                }
                catch(RemarshalException _exception) {
                    continue;
                }
                catch(ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    if(_exception_id.equals(CFRExceptionHelper.id()))
                        throw CFRExceptionHelper.read(_exception.getInputStream());
                    throw new UNKNOWN((new StringBuffer()).append("Unexpected User Exception;").append(_exception_id).toString());
                }
                finally {
                    _releaseReply(_in);
                }
            }
            ServantObject _so = _servant_preinvoke("destroy_namespace", _opsClass);
            if(_so == null)
                continue;
            NamespaceOperations _self = (NamespaceOperations)_so.servant;
            try {
                _self.destroy_namespace(name);
            }
            finally {
                _servant_postinvoke(_so);
            }
            break;
        }
    }

    /**
     * Declares no user exceptions, so every ApplicationException on the remote path ends as
     * UNKNOWN.
     */
    public Binding[] list_bindings()
    {
        while(true) {
            if(!_is_local()) {
                org.omg.CORBA.portable.InputStream _in = null;
                try {
                    // No arguments are marshalled; the request carries only the operation name.
                    OutputStream _out = _request("list_bindings", true);
                    _in = _invoke(_out);
                    // The whole binding list is decoded from the reply with BindingListHelper.
                    return BindingListHelper.read(_in);
                }
                catch(RemarshalException _exception) {
                    continue;
                }
                catch(ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    throw new UNKNOWN((new StringBuffer()).append("Unexpected User Exception;").append(_exception_id).toString());
                }
                finally {
                    _releaseReply(_in);
                }
            }
            ServantObject _so = _servant_preinvoke("list_bindings", _opsClass);
            if(_so == null)
                continue;
            NamespaceOperations _self = (NamespaceOperations)_so.servant;
            try {
                // The servant's array is returned directly, without the marshalling step of the
                // remote path.
                return _self.list_bindings();
            }
            finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Resolves the name to the bound Any; like list_bindings it declares no CFRException, so a
     * server-side user exception reaches the caller as UNKNOWN.
     */
    public Any lookup(String[] name)
    {
        while(true) {
            if(!_is_local()) {
                org.omg.CORBA.portable.InputStream _in = null;
                try {
                    OutputStream _out = _request("lookup", true);
                    CompoundNameHelper.write(_out, name);
                    _in = _invoke(_out);
                    // The value comes back through CFRObjectHelper, the same helper bind and
                    // rebind use to write it.
                    return CFRObjectHelper.read(_in);
                }
                catch(RemarshalException _exception) {
                    continue;
                }
                catch(ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    throw new UNKNOWN((new StringBuffer()).append("Unexpected User Exception;").append(_exception_id).toString());
                }
                finally {
                    _releaseReply(_in);
                }
            }
            ServantObject _so = _servant_preinvoke("lookup", _opsClass);
            if(_so == null)
                continue;
            NamespaceOperations _self = (NamespaceOperations)_so.servant;
            try {
                return _self.lookup(name);
            }
            finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Marshals exactly like bind, name then value; only the operation name differs.
     */
    public void rebind(String[] name, Any value)
        throws CFRException
    {
        while(true) {
            if(!_is_local()) {
                org.omg.CORBA.portable.InputStream _in = null;
                try {
                    OutputStream _out = _request("rebind", true);
                    CompoundNameHelper.write(_out, name);
                    CFRObjectHelper.write(_out, value);
                    _in = _invoke(_out);
                    return;
                }
                catch(RemarshalException _exception) {
                    continue;
                }
                catch(ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    if(_exception_id.equals(CFRExceptionHelper.id()))
                        throw CFRExceptionHelper.read(_exception.getInputStream());
                    throw new UNKNOWN((new StringBuffer()).append("Unexpected User Exception;").append(_exception_id).toString());
                }
                finally {
                    _releaseReply(_in);
                }
            }
            ServantObject _so = _servant_preinvoke("rebind", _opsClass);
            if(_so == null)
                continue;
            NamespaceOperations _self = (NamespaceOperations)_so.servant;
            try {
                _self.rebind(name, value);
            }
            finally {
                _servant_postinvoke(_so);
            }
            // Loop exits only after the servant call returns and _servant_postinvoke has run.
            break;
        }
    }

    /**
     * Registers listener for the given range under name and returns the registration.
     */
    public ListenerRegistration register_listener(String[] name, ListenerTargetRange range, Listener listener)
        throws CFRException
    {
        while(true) {
            if(!_is_local()) {
                org.omg.CORBA.portable.InputStream _in = null;
                try {
                    OutputStream _out = _request("register_listener", true);
                    CompoundNameHelper.write(_out, name);
                    // Three arguments are written in order name, range, listener, each with its
                    // own helper.
                    ListenerTargetRangeHelper.write(_out, range);
                    ListenerHelper.write(_out, listener);
                    _in = _invoke(_out);
                    // The registration object is decoded with ListenerRegistrationHelper before
                    // the reply is released.
                    return ListenerRegistrationHelper.read(_in);
                }
                catch(RemarshalException _exception) {
                    continue;
                }
                catch(ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    if(_exception_id.equals(CFRExceptionHelper.id()))
                        throw CFRExceptionHelper.read(_exception.getInputStream());
                    throw new UNKNOWN((new StringBuffer()).append("Unexpected User Exception;").append(_exception_id).toString());
                }
                finally {
                    _releaseReply(_in);
                }
            }
            ServantObject _so = _servant_preinvoke("register_listener", _opsClass);
            if(_so == null)
                continue;
            NamespaceOperations _self = (NamespaceOperations)_so.servant;
            try {
                return _self.register_listener(name, range, listener);
            }
            finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Moves the binding at name to new_name.
     */
    public void rename(String[] name, String[] new_name)
        throws CFRException
    {
        while(true) {
            if(!_is_local()) {
                org.omg.CORBA.portable.InputStream _in = null;
                try {
                    OutputStream _out = _request("rename", true);
                    CompoundNameHelper.write(_out, name);
                    // Both names use CompoundNameHelper, so swapping these two writes would
                    // silently swap source and target.
                    CompoundNameHelper.write(_out, new_name);
                    _in = _invoke(_out);
                    return;
                }
                catch(RemarshalException _exception) {
                    continue;
                }
                catch(ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    if(_exception_id.equals(CFRExceptionHelper.id()))
                        throw CFRExceptionHelper.read(_exception.getInputStream());
                    throw new UNKNOWN((new StringBuffer()).append("Unexpected User Exception;").append(_exception_id).toString());
                }
                finally {
                    _releaseReply(_in);
                }
            }
            ServantObject _so = _servant_preinvoke("rename", _opsClass);
            if(_so == null)
                continue;
            NamespaceOperations _self = (NamespaceOperations)_so.servant;
            try {
                _self.rename(name, new_name);
            }
            finally {
                _servant_postinvoke(_so);
            }
            break;
        }
    }

    /**
     * Removes the binding at name; failures come back as CFRException.
     */
    public void unbind(String[] name)
        throws CFRException
    {
        while(true) {
            if(!_is_local()) {
                org.omg.CORBA.portable.InputStream _in = null;
                try {
                    OutputStream _out = _request("unbind", true);
                    CompoundNameHelper.write(_out, name);
                    _in = _invoke(_out);
                    return;
                }
                catch(RemarshalException _exception) {
                    // Same restart as the other operations: the request is marshalled again from
                    // the start.
                    continue;
                }
                catch(ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    if(_exception_id.equals(CFRExceptionHelper.id()))
                        throw CFRExceptionHelper.read(_exception.getInputStream());
                    throw new UNKNOWN((new StringBuffer()).append("Unexpected User Exception;").append(_exception_id).toString());
                }
                finally {
                    _releaseReply(_in);
                }
            }
            ServantObject _so = _servant_preinvoke("unbind", _opsClass);
            if(_so == null)
                continue;
            NamespaceOperations _self = (NamespaceOperations)_so.servant;
            try {
                _self.unbind(name);
            }
            finally {
                _servant_postinvoke(_so);
            }
            break;
        }
    }

    /**
     * Evaluated during class initialisation, when namespaceOperationsClass still holds its default
     * null, so classForName runs here and the result is also stored in the cache field.
     */
    public static final Class _opsClass = _NamespaceStub.namespaceOperationsClass == null ? (_NamespaceStub.namespaceOperationsClass = classForName("com.gallerel.corba.IT_CFR.NamespaceOperations")) : _NamespaceStub.namespaceOperationsClass;
    /**
     * Single repository id handed out by _ids().
     */
    public static final String _interfaces[] = {
        "IDL:IT_CFR/Namespace:1.0"
    };
    static Class namespaceOperationsClass; /* cached NamespaceOperations class */

    /**
     * Wraps Class.forName so the checked ClassNotFoundException becomes an unchecked error, which
     * a static field initializer may throw; if NamespaceOperations cannot be found, this stub
     * class fails to initialise.
     */
    static Class classForName(String className)
    {
        try {
            return Class.forName(className);
        }
        catch(ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

}
