/*
 * Server-side skeleton for Namespace: the ORB calls _invoke with an operation name, which is
 * looked up in a static map of reflective Method objects filled once at class load. Each mapped
 * static method reads its arguments from the request stream in order, calls the matching operation
 * on the servant, and returns either a normal reply holding the result or an exception reply
 * carrying a CFRException. Subclasses such as NamespacePOATie supply the nine abstract operations
 * that these dispatch methods reach through the impl parameter.
 */
package com.gallerel.corba.IT_CFR;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public abstract class NamespacePOA
        extends Servant
        implements InvokeHandler, NamespaceOperations
{
    //
    // A static hash table of method names and static implementation methods.
    //
    private static HashMap _Namespace_hashtable;

    /**
     * Runs once when the class loads, before any request can reach _invoke; within this class the
     * map is only read afterwards, by _invoke.
     */
    static
    {
        try
        {
            _Namespace_hashtable = new HashMap();
          _Namespace_init_hash   (  _Namespace_hashtable);         }
        catch (Exception e)
        {}
    }

    //
    // Code to initialise the HashMap with methods.
    //
    public static void _Namespace_init_hash( HashMap registry)
    {
        // Every dispatch method has the signature (InputStream, ResponseHandler,
        // NamespaceOperations), so one array serves all nine lookups.
        Class[] parameter_types;

         parameter_types = new Class[3];


        // Each Class is loaded by name on first need and cached in a static field, so later
        // lookups reuse it instead of calling loadClass again.
        parameter_types[0] = inputStreamClass != null ? inputStreamClass : (inputStreamClass = loadClass("org.omg.CORBA.portable.InputStream"));
        parameter_types[1] = responseHandlerClass != null ? responseHandlerClass : (responseHandlerClass = loadClass("org.omg.CORBA.portable.ResponseHandler"));
        parameter_types[2] = namespaceOperationsClass != null ? namespaceOperationsClass : (namespaceOperationsClass = loadClass("com.gallerel.corba.IT_CFR.NamespaceOperations"));

        try {
        // Keys are the operation names exactly as _invoke receives them; a dispatch method missing
        // under the expected name raises BAD_OPERATION.
        registry.put("lookup", (namespacePOAClass != null ? namespacePOAClass : (namespacePOAClass = loadClass("com.gallerel.corba.IT_CFR.NamespacePOA"))).getDeclaredMethod("_lookup_static", parameter_types));
        } catch (NoSuchMethodException ex) {
            throw new BAD_OPERATION();
        }
        try {
        registry.put("list_bindings", (namespacePOAClass != null ? namespacePOAClass : (namespacePOAClass = loadClass("com.gallerel.corba.IT_CFR.NamespacePOA"))).getDeclaredMethod("_list_bindings_static", parameter_types));
        } catch (NoSuchMethodException ex) {
            throw new BAD_OPERATION();
        }
        try {
        registry.put("bind", (namespacePOAClass != null ? namespacePOAClass : (namespacePOAClass = loadClass("com.gallerel.corba.IT_CFR.NamespacePOA"))).getDeclaredMethod("_bind_static", parameter_types));
        } catch (NoSuchMethodException ex) {
            throw new BAD_OPERATION();
        }
        try {
        registry.put("rebind", (namespacePOAClass != null ? namespacePOAClass : (namespacePOAClass = loadClass("com.gallerel.corba.IT_CFR.NamespacePOA"))).getDeclaredMethod("_rebind_static", parameter_types));
        } catch (NoSuchMethodException ex) {
            throw new BAD_OPERATION();
        }
        try {
        registry.put("unbind", (namespacePOAClass != null ? namespacePOAClass : (namespacePOAClass = loadClass("com.gallerel.corba.IT_CFR.NamespacePOA"))).getDeclaredMethod("_unbind_static", parameter_types));
        } catch (NoSuchMethodException ex) {
            throw new BAD_OPERATION();
        }
        try {
        registry.put("rename", (namespacePOAClass != null ? namespacePOAClass : (namespacePOAClass = loadClass("com.gallerel.corba.IT_CFR.NamespacePOA"))).getDeclaredMethod("_rename_static", parameter_types));
        } catch (NoSuchMethodException ex) {
            throw new BAD_OPERATION();
        }
        try {
        registry.put("create_namespace", (namespacePOAClass != null ? namespacePOAClass : (namespacePOAClass = loadClass("com.gallerel.corba.IT_CFR.NamespacePOA"))).getDeclaredMethod("_create_namespace_static", parameter_types));
        } catch (NoSuchMethodException ex) {
            throw new BAD_OPERATION();
        }
        try {
        registry.put("destroy_namespace", (namespacePOAClass != null ? namespacePOAClass : (namespacePOAClass = loadClass("com.gallerel.corba.IT_CFR.NamespacePOA"))).getDeclaredMethod("_destroy_namespace_static", parameter_types));
        } catch (NoSuchMethodException ex) {
            throw new BAD_OPERATION();
        }
        try {
        registry.put("register_listener", (namespacePOAClass != null ? namespacePOAClass : (namespacePOAClass = loadClass("com.gallerel.corba.IT_CFR.NamespacePOA"))).getDeclaredMethod("_register_listener_static", parameter_types));
        } catch (NoSuchMethodException ex) {
            throw new BAD_OPERATION();
        }
    }

    //
    // Override the inherited method from Servant
    //
    public java.lang.String[] _all_interfaces(POA poa,
        byte[] objectId)
    {
        // Reports the single repository id this servant supports, whatever POA or object id is
        // passed in.
        return new java.lang.String[] {"IDL:IT_CFR/Namespace:1.0"};
    }

    //
    // Static implementation methods
    //
    public static OutputStream _bind_static(InputStream stream, ResponseHandler handler, NamespaceOperations impl)
    {
        // Only CFRException becomes an exception reply; any other exception thrown while reading
        // arguments or inside bind propagates out of this method.
        CFRException caught = null;
        String[] name;
        Any value;
        OutputStream out;
        try {
            // Arguments must be read in the order the client wrote them: the compound name, then
            // the value.
            name = CompoundNameHelper.read(stream);
            value = CFRObjectHelper.read(stream);
            impl.bind(name , value);
            // The reply is created only after bind returns, so a CFRException switches to an
            // exception reply without leaving a half-written normal one; bind returns nothing, so
            // the reply body stays empty.
            out = handler.createReply();
        } catch(CFRException e) {
            caught = e;
            out = handler.createExceptionReply();
            CFRExceptionHelper.write(out, caught);
        }
        return out;
    }

    public static OutputStream _create_namespace_static(InputStream stream, ResponseHandler handler, NamespaceOperations impl)
    {
        CFRException caught = null;
        String[] name;
        Namespace ret;
        OutputStream out;
        try {
            name = CompoundNameHelper.read(stream);
            // The operation runs before the reply stream is opened, for the same reason as in
            // _bind_static.
            ret = impl.create_namespace(name );
            out = handler.createReply();
            // The new Namespace is marshaled as an object reference in the reply body.
            NamespaceHelper.write(out, ret);
        } catch(CFRException e) {
            caught = e;
            out = handler.createExceptionReply();
            CFRExceptionHelper.write(out, caught);
        }
        return out;
    }

    public static OutputStream _destroy_namespace_static(InputStream stream, ResponseHandler handler, NamespaceOperations impl)
    {
        CFRException caught = null;
        String[] name;
        OutputStream out;
        try {
            // Only the name is read; a successful destroy sends an empty reply.
            name = CompoundNameHelper.read(stream);
            impl.destroy_namespace(name );
            out = handler.createReply();
        } catch(CFRException e) {
            caught = e;
            out = handler.createExceptionReply();
            CFRExceptionHelper.write(out, caught);
        }
        return out;
    }

    /**
     * Finds the static dispatch method for the operation name and passes this servant as impl, so
     * the call reaches the subclass's operations. An unknown name raises BAD_OPERATION.
     */
    public OutputStream _invoke(String method, InputStream stream, ResponseHandler handler)
    {
        Object[] _parameters;
        Object _result;
        OutputStream _out;
        Method _method = null;
        // Order must match the parameter_types array built in _Namespace_init_hash.
        _parameters = new Object[] {stream, handler, this};
        _method = (Method) _Namespace_hashtable.get(method);
        if(_method == null)
            throw new BAD_OPERATION();
        _result = null;
        try {
            // The dispatch methods are static, so Method.invoke ignores the receiver argument.
            _result = _method.invoke(this, _parameters);
        }
        catch(InvocationTargetException e) {
            // Rethrows the dispatch method's own exception instead of the reflective wrapper, so
            // system exceptions reach the ORB as thrown.
            throw (RuntimeException) e.getTargetException();
        }
        catch(IllegalAccessException e) {
            throw new BAD_OPERATION();
        }
        // Each dispatch method returns the reply stream it created, which goes back to the ORB.
        _out = (OutputStream) _result;
        return _out;
    }

    public static OutputStream _list_bindings_static(InputStream stream, ResponseHandler handler, NamespaceOperations impl)
    {
        Binding[] ret;
        OutputStream out;
        // No try block: list_bindings declares no user exception, so the result is either a normal
        // reply or a propagated runtime exception.
        ret = impl.list_bindings();
        out = handler.createReply();
        // The array is written whole with BindingListHelper; an empty array gives a reply with an
        // empty sequence.
        BindingListHelper.write(out, ret);
        return out;
    }

    public static OutputStream _lookup_static(InputStream stream, ResponseHandler handler, NamespaceOperations impl)
    {
        String[] name;
        Any ret;
        OutputStream out;
        // lookup declares no user exception, so there is no exception-reply path; the result Any
        // is marshaled with CFRObjectHelper.
        name = CompoundNameHelper.read(stream);
        ret = impl.lookup(name );
        out = handler.createReply();
        CFRObjectHelper.write(out, ret);
        return out;
    }

    public static OutputStream _rebind_static(InputStream stream, ResponseHandler handler, NamespaceOperations impl)
    {
        CFRException caught = null;
        String[] name;
        Any value;
        OutputStream out;
        try {
            // Same shape as bind: name then value, empty reply on success.
            name = CompoundNameHelper.read(stream);
            value = CFRObjectHelper.read(stream);
            impl.rebind(name , value);
            out = handler.createReply();
        } catch(CFRException e) {
            caught = e;
            out = handler.createExceptionReply();
            CFRExceptionHelper.write(out, caught);
        }
        return out;
    }

    public static OutputStream _register_listener_static(InputStream stream, ResponseHandler handler, NamespaceOperations impl)
    {
        CFRException caught = null;
        String[] name;
        ListenerTargetRange range;
        Listener cb;
        ListenerRegistration ret;
        OutputStream out;
        try {
            // Reads name, range, then listener reference in that order; an unknown range code
            // arrives as IT_ENUM_MAX and is passed to the implementation as is.
            name = CompoundNameHelper.read(stream);
            range = ListenerTargetRangeHelper.read(stream);
            cb = ListenerHelper.read(stream);
            ret = impl.register_listener(name , range , cb);
            out = handler.createReply();
            // The registration is returned to the client as an object reference.
            ListenerRegistrationHelper.write(out, ret);
        } catch(CFRException e) {
            caught = e;
            out = handler.createExceptionReply();
            CFRExceptionHelper.write(out, caught);
        }
        return out;
    }

    public static OutputStream _rename_static(InputStream stream, ResponseHandler handler, NamespaceOperations impl)
    {
        CFRException caught = null;
        String[] old_name;
        String[] new_name;
        OutputStream out;
        try {
            // Old name is read before new name; swapping these reads would rename in the wrong
            // direction.
            old_name = CompoundNameHelper.read(stream);
            new_name = CompoundNameHelper.read(stream);
            impl.rename(old_name , new_name);
            out = handler.createReply();
        } catch(CFRException e) {
            caught = e;
            out = handler.createExceptionReply();
            CFRExceptionHelper.write(out, caught);
        }
        return out;
    }

    public Namespace _this()
    {
        // Takes the servant's object reference from _this_object and narrows it to Namespace
        // through NamespaceHelper.
        return NamespaceHelper.narrow(_this_object());
    }

    public Namespace _this(ORB orb)
    {
        // Same as _this(), but hands the given ORB to _this_object first.
        return NamespaceHelper.narrow(_this_object(orb));
    }

    public static OutputStream _unbind_static(InputStream stream, ResponseHandler handler, NamespaceOperations impl)
    {
        CFRException caught = null;
        String[] name;
        OutputStream out;
        try {
            // Only the name is read; a successful unbind sends an empty reply.
            name = CompoundNameHelper.read(stream);
            impl.unbind(name );
            out = handler.createReply();
        } catch(CFRException e) {
            caught = e;
            out = handler.createExceptionReply();
            CFRExceptionHelper.write(out, caught);
        }
        return out;
    }

    /**
     * The abstract operations below are what each dispatch method calls through impl, and a
     * concrete servant must implement all nine.
     */
    public abstract void bind(String[] name, Any value) throws CFRException;

    /**
     * Turns a missing class into NoClassDefFoundError, so the caching expressions in
     * _Namespace_init_hash need no checked-exception handling.
     */
    static Class loadClass(String name) {
        try {
        return Class.forName(name);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * Caches filled by _Namespace_init_hash; null means the class has not been loaded yet.
     */
    static Class inputStreamClass;
    static Class responseHandlerClass;
    static Class namespaceOperationsClass;
    static Class namespacePOAClass;

    public abstract Namespace create_namespace(String[] name) throws CFRException;

    public abstract void destroy_namespace(String[] name) throws CFRException;

    public abstract Binding[] list_bindings();

    public abstract Any lookup(String[] name);

    public abstract void rebind(String[] name, Any value) throws CFRException;

    public abstract ListenerRegistration register_listener(String[] name, ListenerTargetRange range, Listener cb) throws CFRException;

    public abstract void rename(String[] old_name, String[] new_name) throws CFRException;

    public abstract void unbind(String[] name) throws CFRException;

}
