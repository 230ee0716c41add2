/*
 * Acts as the client-side proxy for a naming context that extends the standard CosNaming context
 * with an admin handle, an object group factory and the binding of object groups. Every operation
 * runs the same loop. When the target is remote, it marshals the arguments into a request, invokes
 * it, unmarshals the reply and turns returned user exceptions back into typed Java exceptions.
 * When the target is collocated, it asks the ORB for the servant and calls it directly. A
 * RemarshalException or a null servant restarts the loop, which re-checks locality each time,
 * while the shared _opsClass tells the ORB which operations interface a local servant must
 * implement.
 */
package com.gallerel.corba.IT_Naming;

import com.gallerel.corba.IT_LoadBalancing.ObjectGroup;
import com.gallerel.corba.IT_LoadBalancing.ObjectGroupFactory;
import com.gallerel.corba.IT_LoadBalancing.ObjectGroupFactoryHelper;
import com.gallerel.corba.IT_LoadBalancing.ObjectGroupHelper;
import com.gallerel.corba.IT_NamingAdmin.NamingAdmin;
import com.gallerel.corba.IT_NamingAdmin.NamingAdminHelper;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CosNaming.BindingIteratorHelper;
import org.omg.CosNaming.BindingIteratorHolder;
import org.omg.CosNaming.BindingListHelper;
import org.omg.CosNaming.BindingListHolder;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NameHelper;
import org.omg.CosNaming.NamingContext;
import org.omg.CosNaming.NamingContextExt;
import org.omg.CosNaming.NamingContextExtOperations;
import org.omg.CosNaming.NamingContextExtPackage.AddressHelper;
import org.omg.CosNaming.NamingContextExtPackage.InvalidAddress;
import org.omg.CosNaming.NamingContextExtPackage.InvalidAddressHelper;
import org.omg.CosNaming.NamingContextExtPackage.StringNameHelper;
import org.omg.CosNaming.NamingContextExtPackage.URLStringHelper;
import org.omg.CosNaming.NamingContextHelper;
import org.omg.CosNaming.NamingContextOperations;
import org.omg.CosNaming.NamingContextPackage.AlreadyBound;
import org.omg.CosNaming.NamingContextPackage.AlreadyBoundHelper;
import org.omg.CosNaming.NamingContextPackage.CannotProceed;
import org.omg.CosNaming.NamingContextPackage.CannotProceedHelper;
import org.omg.CosNaming.NamingContextPackage.InvalidName;
import org.omg.CosNaming.NamingContextPackage.InvalidNameHelper;
import org.omg.CosNaming.NamingContextPackage.NotEmpty;
import org.omg.CosNaming.NamingContextPackage.NotEmptyHelper;
import org.omg.CosNaming.NamingContextPackage.NotFound;
import org.omg.CosNaming.NamingContextPackage.NotFoundHelper;

/**
 * Extends ObjectImpl so that _request, _invoke, _releaseReply, _is_local and the servant pre/post
 * hooks all forward to the delegate the ORB installs. Implementing both the extended interface and
 * NamingContextExt lets callers hold the proxy as either type.
 */
public class _IT_NamingContextExtStub extends ObjectImpl implements IT_NamingContextExt, NamingContextExt {

    /**
     * Static and package-visible, so all stub instances share the one value once it is set.
     */
    static Class opsClassCache;
    /**
     * Evaluated once at class initialization, when opsClassCache is still null, so classForName
     * runs and its result lands in both fields. A failed lookup surfaces as NoClassDefFoundError,
     * and the class cannot then be used.
     */
    public static final Class _opsClass =
        opsClassCache != null
            ? opsClassCache
            : (opsClassCache = classForName("com.gallerel.corba.IT_Naming.IT_NamingContextExtOperations"));

    /**
     * Hands back the static _interfaces array itself, the repository ids this proxy reports to the
     * ORB.
     */
    public String[] _ids() {
        return _interfaces;
    }

    /**
     * Reads the admin attribute. On the wire the operation is named _get_admin, while the local
     * path below passes the plain name admin to the ORB.
     */
    public NamingAdmin admin() {
        // Loops until a path returns or throws; continue retries after a remarshal request or when
        // no local servant could be obtained.
        for (;;) {
            // Remote path. Every branch inside either returns, throws or continues, so the local
            // code below runs only when _is_local reports a collocated target.
            if (!_is_local()) {
                // Starts null so the finally block has a value to pass even when _invoke fails
                // before a reply exists.
                InputStream _in = null;

                try {
                    OutputStream _out = _request("_get_admin", true);
                    // _invoke sends the request and returns the reply stream. The result must be
                    // read from _in before the finally block releases it.
                    _in = _invoke(_out);
                    return NamingAdminHelper.read(_in);
                } catch (RemarshalException _exception) {
                    // The ORB signals that the request must be marshalled again; looping rebuilds
                    // it from scratch and re-tests locality first.
                    continue;
                } catch (ApplicationException _exception) {
                    // This attribute declares no user exceptions, so any id the server returns is
                    // reported as a CORBA UNKNOWN system exception carrying that id.
                    String _id = _exception.getId();
                    throw new UNKNOWN("Unexpected UserException : " + _id);
                } finally {
                    // Runs on return, throw and continue alike, so each attempt hands its reply
                    // stream back to the ORB before the next one starts.
                    _releaseReply(_in);
                }
            }

            // Asks the ORB for the collocated servant, which is checked against _opsClass. The
            // name given here is admin, not the wire name _get_admin.
            ServantObject _so = _servant_preinvoke("admin", _opsClass);
            // A null ServantObject means the servant cannot be used locally for this call; looping
            // re-checks _is_local and may take the remote path instead.
            if (_so == null) {
                continue;
            }

            // The cast throws ClassCastException if the servant does not implement the extended
            // operations interface.
            IT_NamingContextExtOperations _servant = (IT_NamingContextExtOperations) _so.servant;
            try {
                NamingAdmin _result;
                _result = _servant.admin();
                return _result;
            } finally {
                // Pairs with every successful _servant_preinvoke, including when the servant
                // throws, so the ORB can end the local call.
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Binds an object under a name. The name is written before the object reference, and the
     * receiving side reads them in that same order, so swapping the two writes would garble the
     * request.
     */
    public void bind(NameComponent[] n, org.omg.CORBA.Object obj) throws
        NotFound, CannotProceed, InvalidName, AlreadyBound {
        for (;;) {
            if (!_is_local()) {
                InputStream _in = null;
                String _id = null;

                try {
                    OutputStream _out = _request("bind", true);
                    NameHelper.write(_out, n);
                    _out.write_Object(obj);
                    _in = _invoke(_out);

                    // bind returns nothing, so no reply body is read; reaching this line means the
                    // server reported success.
                    return;
                } catch (RemarshalException _exception) {
                    continue;
                } catch (ApplicationException _exception) {

                    // The repository id in the reply selects which declared exception to rebuild.
                    _id = _exception.getId();

                    // Each helper id is compared in turn, and on a match the typed exception is
                    // unmarshalled from the reply stream and thrown. For example, a reply id equal
                    // to NotFoundHelper.id() becomes a NotFound, while an id that matches none of
                    // the four becomes UNKNOWN with the message "Unexpected User Exception;"
                    // followed by that id.
                    if (_id.equals(NotFoundHelper.id())) {
                        throw NotFoundHelper.read(_exception.getInputStream());
                    } else if (_id.equals(CannotProceedHelper.id())) {
                        throw CannotProceedHelper.read(_exception.getInputStream());
                    } else if (_id.equals(InvalidNameHelper.id())) {
                        throw InvalidNameHelper.read(_exception.getInputStream());
                    } else if (_id.equals(AlreadyBoundHelper.id())) {
                        throw AlreadyBoundHelper.read(_exception.getInputStream());
                    } else {
                        throw new UNKNOWN("Unexpected User Exception;" + _id);
                    }
                } finally {
                    _releaseReply(_in);
                }
            }

            // Local path. The name array and the object are passed to the servant as the same Java
            // references, with no marshalling.
            ServantObject _so = _servant_preinvoke("bind", _opsClass);
            if (_so == null) {
                continue;
            }

            // Held through the base NamingContextOperations type, which is enough to call bind;
            // the cast still requires the extended interface.
            NamingContextOperations _servant = (IT_NamingContextExtOperations) _so.servant;
            try {
                _servant.bind(n, obj);

                return;
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Binds an existing context under a name. It follows the same sequence as bind, with the
     * context marshalled through NamingContextHelper instead of as a plain object reference.
     */
    public void bind_context(NameComponent[] n, NamingContext nc) throws
        NotFound, CannotProceed, InvalidName, AlreadyBound {
        for (;;) {
            if (!_is_local()) {
                InputStream _in = null;
                String _id = null;

                try {
                    OutputStream _out = _request("bind_context", true);
                    NameHelper.write(_out, n);
                    NamingContextHelper.write(_out, nc);
                    _in = _invoke(_out);

                    // As with bind, success carries no reply body to read.
                    return;
                } catch (RemarshalException _exception) {
                    continue;
                } catch (ApplicationException _exception) {

                    _id = _exception.getId();

                    // The same four declared exceptions as bind are recognised; any other id
                    // becomes UNKNOWN.
                    if (_id.equals(NotFoundHelper.id())) {
                        throw NotFoundHelper.read(_exception.getInputStream());
                    } else if (_id.equals(CannotProceedHelper.id())) {
                        throw CannotProceedHelper.read(_exception.getInputStream());
                    } else if (_id.equals(InvalidNameHelper.id())) {
                        throw InvalidNameHelper.read(_exception.getInputStream());
                    } else if (_id.equals(AlreadyBoundHelper.id())) {
                        throw AlreadyBoundHelper.read(_exception.getInputStream());
                    } else {
                        throw new UNKNOWN("Unexpected User Exception;" + _id);
                    }
                } finally {
                    _releaseReply(_in);
                }
            }

            ServantObject _so = _servant_preinvoke("bind_context", _opsClass);
            if (_so == null) {
                continue;
            }

            NamingContextOperations _servant = (IT_NamingContextExtOperations) _so.servant;
            try {
                _servant.bind_context(n, nc);

                return;
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Creates a context, binds it under the name in one call, and returns the new context read
     * from the reply with NamingContextHelper.
     */
    public NamingContext bind_new_context(NameComponent[] n) throws
        NotFound, CannotProceed, InvalidName, AlreadyBound {
        for (;;) {
            if (!_is_local()) {
                InputStream _in = null;
                String _id = null;

                try {
                    OutputStream _out = _request("bind_new_context", true);
                    NameHelper.write(_out, n);
                    _in = _invoke(_out);
                    // The reply holds only the new context reference, and it is read before the
                    // finally block releases the stream.
                    return NamingContextHelper.read(_in);
                } catch (RemarshalException _exception) {
                    continue;
                } catch (ApplicationException _exception) {

                    _id = _exception.getId();

                    if (_id.equals(NotFoundHelper.id())) {
                        throw NotFoundHelper.read(_exception.getInputStream());
                    } else if (_id.equals(CannotProceedHelper.id())) {
                        throw CannotProceedHelper.read(_exception.getInputStream());
                    } else if (_id.equals(InvalidNameHelper.id())) {
                        throw InvalidNameHelper.read(_exception.getInputStream());
                    } else if (_id.equals(AlreadyBoundHelper.id())) {
                        throw AlreadyBoundHelper.read(_exception.getInputStream());
                    } else {
                        throw new UNKNOWN("Unexpected User Exception;" + _id);
                    }
                } finally {
                    _releaseReply(_in);
                }
            }

            ServantObject _so = _servant_preinvoke("bind_new_context", _opsClass);
            if (_so == null) {
                continue;
            }

            NamingContextOperations _servant = (IT_NamingContextExtOperations) _so.servant;
            try {
                NamingContext _result;
                // Locally the servant itself creates and binds the context; its return value is
                // passed through unchanged.
                _result = _servant.bind_new_context(n);
                return _result;
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Binds an object group under a name, an operation that only the extended interface has. The
     * group is written with ObjectGroupHelper after the name, and errors map to the same four
     * exceptions as bind.
     */
    public void bind_object_group(NameComponent[] n,
                                  ObjectGroup group) throws
        NotFound, CannotProceed, InvalidName, AlreadyBound {
        for (;;) {
            if (!_is_local()) {
                InputStream _in = null;
                String _id = null;

                try {
                    OutputStream _out = _request("bind_object_group", true);
                    NameHelper.write(_out, n);
                    ObjectGroupHelper.write(_out, group);
                    _in = _invoke(_out);

                    return;
                } catch (RemarshalException _exception) {
                    continue;
                } catch (ApplicationException _exception) {

                    _id = _exception.getId();

                    if (_id.equals(NotFoundHelper.id())) {
                        throw NotFoundHelper.read(_exception.getInputStream());
                    } else if (_id.equals(CannotProceedHelper.id())) {
                        throw CannotProceedHelper.read(_exception.getInputStream());
                    } else if (_id.equals(InvalidNameHelper.id())) {
                        throw InvalidNameHelper.read(_exception.getInputStream());
                    } else if (_id.equals(AlreadyBoundHelper.id())) {
                        throw AlreadyBoundHelper.read(_exception.getInputStream());
                    } else {
                        throw new UNKNOWN("Unexpected User Exception;" + _id);
                    }
                } finally {
                    _releaseReply(_in);
                }
            }

            ServantObject _so = _servant_preinvoke("bind_object_group", _opsClass);
            if (_so == null) {
                continue;
            }

            // Declared as the extended interface because bind_object_group is not part of the base
            // naming operations.
            IT_NamingContextExtOperations _servant = (IT_NamingContextExtOperations) _so.servant;
            try {
                _servant.bind_object_group(n, group);

                return;
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Resolves a class by name through Class.forName and turns a missing class into
     * NoClassDefFoundError. That is an Error, so it needs no throws clause, and it fails the
     * static initializer of _opsClass.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Destroys this context. The request has no arguments, and NotEmpty is the only declared
     * exception, so every other id becomes UNKNOWN.
     */
    public void destroy() throws
        NotEmpty {
        for (;;) {
            if (!_is_local()) {
                InputStream _in = null;
                String _id = null;

                try {
                    OutputStream _out = _request("destroy", true);
                    _in = _invoke(_out);

                    return;
                } catch (RemarshalException _exception) {
                    continue;
                } catch (ApplicationException _exception) {

                    _id = _exception.getId();

                    if (_id.equals(NotEmptyHelper.id())) {
                        throw NotEmptyHelper.read(_exception.getInputStream());
                    } else {
                        throw new UNKNOWN("Unexpected User Exception;" + _id);
                    }
                } finally {
                    _releaseReply(_in);
                }
            }

            ServantObject _so = _servant_preinvoke("destroy", _opsClass);
            if (_so == null) {
                continue;
            }

            NamingContextOperations _servant = (IT_NamingContextExtOperations) _so.servant;
            try {
                // Locally the servant's own destroy runs, and any NotEmpty it throws propagates
                // unchanged.
                _servant.destroy();

                return;
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Lists bindings. Up to how_many come back in bl, and any remaining ones are reachable through
     * the iterator placed in bi. The remote path assigns both holders' value fields, so null
     * holders throw NullPointerException there.
     */
    public void list(int how_many,
                     BindingListHolder bl,
                     BindingIteratorHolder bi) {
        for (;;) {
            if (!_is_local()) {
                InputStream _in = null;
                String _id = null;

                try {
                    OutputStream _out = _request("list", true);
                    // how_many is sent as an unsigned 32-bit value holding the int's bits. For
                    // example, -1 goes out as the same bits that an unsigned reader sees as
                    // 4294967295.
                    _out.write_ulong(how_many);
                    _in = _invoke(_out);
                    // The list is read before the iterator, matching their order in the reply; the
                    // holders serve as out parameters.
                    bl.value = BindingListHelper.read(_in);
                    bi.value = BindingIteratorHelper.read(_in);

                    return;
                } catch (RemarshalException _exception) {
                    continue;
                } catch (ApplicationException _exception) {

                    _id = _exception.getId();
                    // list declares no user exceptions, so any returned one becomes UNKNOWN.
                    throw new UNKNOWN("Unexpected User Exception;" + _id);
                } finally {
                    _releaseReply(_in);
                }
            }

            ServantObject _so = _servant_preinvoke("list", _opsClass);
            if (_so == null) {
                continue;
            }

            NamingContextOperations _servant = (IT_NamingContextExtOperations) _so.servant;
            try {
                // Locally the servant fills the caller's holders directly.
                _servant.list(how_many, bl, bi);

                return;
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Asks the target to create an unbound context and returns it. It declares no user exceptions,
     * so every user exception reply becomes UNKNOWN.
     */
    public NamingContext new_context() {
        for (;;) {
            if (!_is_local()) {
                InputStream _in = null;
                String _id = null;

                try {
                    OutputStream _out = _request("new_context", true);
                    _in = _invoke(_out);
                    return NamingContextHelper.read(_in);
                } catch (RemarshalException _exception) {
                    continue;
                } catch (ApplicationException _exception) {

                    _id = _exception.getId();
                    throw new UNKNOWN("Unexpected User Exception;" + _id);
                } finally {
                    _releaseReply(_in);
                }
            }

            ServantObject _so = _servant_preinvoke("new_context", _opsClass);
            if (_so == null) {
                continue;
            }

            NamingContextOperations _servant = (IT_NamingContextExtOperations) _so.servant;
            try {
                NamingContext _result;
                _result = _servant.new_context();
                return _result;
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Reads the og_factory attribute. The wire operation is _get_og_factory while the local lookup
     * uses og_factory, the same split as in admin.
     */
    public ObjectGroupFactory og_factory() {
        for (;;) {
            if (!_is_local()) {
                InputStream _in = null;

                try {
                    OutputStream _out = _request("_get_og_factory", true);
                    _in = _invoke(_out);
                    return ObjectGroupFactoryHelper.read(_in);
                } catch (RemarshalException _exception) {
                    continue;
                } catch (ApplicationException _exception) {
                    String _id = _exception.getId();
                    // No user exceptions are declared for this attribute, so any id returned
                    // becomes UNKNOWN.
                    throw new UNKNOWN("Unexpected UserException : " + _id);
                } finally {
                    _releaseReply(_in);
                }
            }

            ServantObject _so = _servant_preinvoke("og_factory", _opsClass);
            if (_so == null) {
                continue;
            }

            IT_NamingContextExtOperations _servant = (IT_NamingContextExtOperations) _so.servant;
            try {
                ObjectGroupFactory _result;
                _result = _servant.og_factory();
                return _result;
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Binds or replaces the binding for an object. Unlike bind it declares no AlreadyBound, so
     * only three ids are recognised and a reply with any other id falls through to UNKNOWN.
     */
    public void rebind(NameComponent[] n, org.omg.CORBA.Object obj) throws
        NotFound, CannotProceed, InvalidName {
        for (;;) {
            if (!_is_local()) {
                InputStream _in = null;
                String _id = null;

                try {
                    OutputStream _out = _request("rebind", true);
                    NameHelper.write(_out, n);
                    _out.write_Object(obj);
                    _in = _invoke(_out);

                    return;
                } catch (RemarshalException _exception) {
                    continue;
                } catch (ApplicationException _exception) {

                    _id = _exception.getId();

                    // Checked in the order NotFound, CannotProceed, InvalidName; the first match
                    // wins.
                    if (_id.equals(NotFoundHelper.id())) {
                        throw NotFoundHelper.read(_exception.getInputStream());
                    } else if (_id.equals(CannotProceedHelper.id())) {
                        throw CannotProceedHelper.read(_exception.getInputStream());
                    } else if (_id.equals(InvalidNameHelper.id())) {
                        throw InvalidNameHelper.read(_exception.getInputStream());
                    } else {
                        throw new UNKNOWN("Unexpected User Exception;" + _id);
                    }
                } finally {
                    _releaseReply(_in);
                }
            }

            ServantObject _so = _servant_preinvoke("rebind", _opsClass);
            if (_so == null) {
                continue;
            }

            NamingContextOperations _servant = (IT_NamingContextExtOperations) _so.servant;
            try {
                _servant.rebind(n, obj);

                return;
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Context counterpart of rebind. The context is written with NamingContextHelper after the
     * name, and the three declared exceptions are rebuilt in the same order as for rebind.
     */
    public void rebind_context(NameComponent[] n, NamingContext nc) throws
        NotFound, CannotProceed, InvalidName {
        for (;;) {
            if (!_is_local()) {
                InputStream _in = null;
                String _id = null;

                try {
                    OutputStream _out = _request("rebind_context", true);
                    NameHelper.write(_out, n);
                    NamingContextHelper.write(_out, nc);
                    _in = _invoke(_out);

                    return;
                } catch (RemarshalException _exception) {
                    continue;
                } catch (ApplicationException _exception) {

                    _id = _exception.getId();

                    if (_id.equals(NotFoundHelper.id())) {
                        throw NotFoundHelper.read(_exception.getInputStream());
                    } else if (_id.equals(CannotProceedHelper.id())) {
                        throw CannotProceedHelper.read(_exception.getInputStream());
                    } else if (_id.equals(InvalidNameHelper.id())) {
                        throw InvalidNameHelper.read(_exception.getInputStream());
                    } else {
                        throw new UNKNOWN("Unexpected User Exception;" + _id);
                    }
                } finally {
                    _releaseReply(_in);
                }
            }

            ServantObject _so = _servant_preinvoke("rebind_context", _opsClass);
            if (_so == null) {
                continue;
            }

            NamingContextOperations _servant = (IT_NamingContextExtOperations) _so.servant;
            try {
                _servant.rebind_context(n, nc);

                return;
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Looks up the object bound to a name; the reference is read straight from the reply with
     * read_Object.
     */
    public org.omg.CORBA.Object resolve(NameComponent[] n) throws
        NotFound, CannotProceed, InvalidName {
        for (;;) {
            if (!_is_local()) {
                InputStream _in = null;
                String _id = null;

                try {
                    OutputStream _out = _request("resolve", true);
                    NameHelper.write(_out, n);
                    _in = _invoke(_out);
                    // read_Object yields a generic reference, so callers narrow it through the
                    // matching helper.
                    return _in.read_Object();
                } catch (RemarshalException _exception) {
                    continue;
                } catch (ApplicationException _exception) {

                    _id = _exception.getId();

                    if (_id.equals(NotFoundHelper.id())) {
                        throw NotFoundHelper.read(_exception.getInputStream());
                    } else if (_id.equals(CannotProceedHelper.id())) {
                        throw CannotProceedHelper.read(_exception.getInputStream());
                    } else if (_id.equals(InvalidNameHelper.id())) {
                        throw InvalidNameHelper.read(_exception.getInputStream());
                    } else {
                        throw new UNKNOWN("Unexpected User Exception;" + _id);
                    }
                } finally {
                    _releaseReply(_in);
                }
            }

            ServantObject _so = _servant_preinvoke("resolve", _opsClass);
            if (_so == null) {
                continue;
            }

            NamingContextOperations _servant = (IT_NamingContextExtOperations) _so.servant;
            try {
                org.omg.CORBA.Object _result;
                _result = _servant.resolve(n);
                return _result;
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Resolves a stringified name such as a/b.kind. The string is marshalled with StringNameHelper
     * and the reply is decoded exactly as in resolve.
     */
    public org.omg.CORBA.Object resolve_str(String n) throws
        NotFound, CannotProceed, InvalidName {
        for (;;) {
            if (!_is_local()) {
                InputStream _in = null;
                String _id = null;

                try {
                    OutputStream _out = _request("resolve_str", true);
                    StringNameHelper.write(_out, n);
                    _in = _invoke(_out);
                    return _in.read_Object();
                } catch (RemarshalException _exception) {
                    continue;
                } catch (ApplicationException _exception) {

                    _id = _exception.getId();

                    if (_id.equals(NotFoundHelper.id())) {
                        throw NotFoundHelper.read(_exception.getInputStream());
                    } else if (_id.equals(CannotProceedHelper.id())) {
                        throw CannotProceedHelper.read(_exception.getInputStream());
                    } else if (_id.equals(InvalidNameHelper.id())) {
                        throw InvalidNameHelper.read(_exception.getInputStream());
                    } else {
                        throw new UNKNOWN("Unexpected User Exception;" + _id);
                    }
                } finally {
                    _releaseReply(_in);
                }
            }

            ServantObject _so = _servant_preinvoke("resolve_str", _opsClass);
            if (_so == null) {
                continue;
            }

            // resolve_str is declared in NamingContextExtOperations, so that type suffices here.
            NamingContextExtOperations _servant = (IT_NamingContextExtOperations) _so.servant;
            try {
                org.omg.CORBA.Object _result;
                _result = _servant.resolve_str(n);
                return _result;
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Converts a stringified name into components on the target side. This proxy does not check
     * the string syntax itself; only an InvalidName from the server or local servant reports a bad
     * string.
     */
    public NameComponent[] to_name(String sn) throws
        InvalidName {
        for (;;) {
            if (!_is_local()) {
                InputStream _in = null;
                String _id = null;

                try {
                    OutputStream _out = _request("to_name", true);
                    StringNameHelper.write(_out, sn);
                    _in = _invoke(_out);
                    // The component array is read with NameHelper, the same helper other
                    // operations use to send names.
                    return NameHelper.read(_in);
                } catch (RemarshalException _exception) {
                    continue;
                } catch (ApplicationException _exception) {

                    _id = _exception.getId();

                    if (_id.equals(InvalidNameHelper.id())) {
                        throw InvalidNameHelper.read(_exception.getInputStream());
                    } else {
                        throw new UNKNOWN("Unexpected User Exception;" + _id);
                    }
                } finally {
                    _releaseReply(_in);
                }
            }

            ServantObject _so = _servant_preinvoke("to_name", _opsClass);
            if (_so == null) {
                continue;
            }

            NamingContextExtOperations _servant = (IT_NamingContextExtOperations) _so.servant;
            try {
                NameComponent[] _result;
                _result = _servant.to_name(sn);
                return _result;
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * The inverse of to_name: components go out via NameHelper and the string form comes back via
     * StringNameHelper.
     */
    public String to_string(NameComponent[] n) throws
        InvalidName {
        for (;;) {
            if (!_is_local()) {
                InputStream _in = null;
                String _id = null;

                try {
                    OutputStream _out = _request("to_string", true);
                    NameHelper.write(_out, n);
                    _in = _invoke(_out);
                    return StringNameHelper.read(_in);
                } catch (RemarshalException _exception) {
                    continue;
                } catch (ApplicationException _exception) {

                    _id = _exception.getId();

                    if (_id.equals(InvalidNameHelper.id())) {
                        throw InvalidNameHelper.read(_exception.getInputStream());
                    } else {
                        throw new UNKNOWN("Unexpected User Exception;" + _id);
                    }
                } finally {
                    _releaseReply(_in);
                }
            }

            ServantObject _so = _servant_preinvoke("to_string", _opsClass);
            if (_so == null) {
                continue;
            }

            NamingContextExtOperations _servant = (IT_NamingContextExtOperations) _so.servant;
            try {
                String _result;
                _result = _servant.to_string(n);
                return _result;
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Builds a URL string from an address and a stringified name. The address is written first,
     * then the name, and the two declared exceptions are tested in that order, InvalidAddress
     * before InvalidName.
     */
    public String to_url(String addr, String sn) throws
        InvalidAddress, InvalidName {
        for (;;) {
            if (!_is_local()) {
                InputStream _in = null;
                String _id = null;

                try {
                    OutputStream _out = _request("to_url", true);
                    AddressHelper.write(_out, addr);
                    StringNameHelper.write(_out, sn);
                    _in = _invoke(_out);
                    // The reply carries a single string, decoded with URLStringHelper.
                    return URLStringHelper.read(_in);
                } catch (RemarshalException _exception) {
                    continue;
                } catch (ApplicationException _exception) {

                    _id = _exception.getId();

                    if (_id.equals(InvalidAddressHelper.id())) {
                        throw InvalidAddressHelper.read(_exception.getInputStream());
                    } else if (_id.equals(InvalidNameHelper.id())) {
                        throw InvalidNameHelper.read(_exception.getInputStream());
                    } else {
                        throw new UNKNOWN("Unexpected User Exception;" + _id);
                    }
                } finally {
                    _releaseReply(_in);
                }
            }

            ServantObject _so = _servant_preinvoke("to_url", _opsClass);
            if (_so == null) {
                continue;
            }

            NamingContextExtOperations _servant = (IT_NamingContextExtOperations) _so.servant;
            try {
                String _result;
                _result = _servant.to_url(addr, sn);
                return _result;
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Removes the binding for a name. No reply body is read, and the three declared exceptions map
     * as in rebind.
     */
    public void unbind(NameComponent[] n) throws
        NotFound, CannotProceed, InvalidName {
        for (;;) {
            if (!_is_local()) {
                InputStream _in = null;
                String _id = null;

                try {
                    OutputStream _out = _request("unbind", true);
                    NameHelper.write(_out, n);
                    _in = _invoke(_out);

                    return;
                } catch (RemarshalException _exception) {
                    continue;
                } catch (ApplicationException _exception) {

                    _id = _exception.getId();

                    if (_id.equals(NotFoundHelper.id())) {
                        throw NotFoundHelper.read(_exception.getInputStream());
                    } else if (_id.equals(CannotProceedHelper.id())) {
                        throw CannotProceedHelper.read(_exception.getInputStream());
                    } else if (_id.equals(InvalidNameHelper.id())) {
                        throw InvalidNameHelper.read(_exception.getInputStream());
                    } else {
                        throw new UNKNOWN("Unexpected User Exception;" + _id);
                    }
                } finally {
                    _releaseReply(_in);
                }
            }

            ServantObject _so = _servant_preinvoke("unbind", _opsClass);
            if (_so == null) {
                continue;
            }

            NamingContextOperations _servant = (IT_NamingContextExtOperations) _so.servant;
            try {
                // Locally the servant removes the binding directly, and its exceptions propagate
                // unchanged.
                _servant.unbind(n);

                return;
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }
    /**
     * Repository ids returned by _ids: the standard NamingContext, the extended interface this
     * stub implements, and the standard NamingContextExt, three entries in all.
     */
    public static final String[] _interfaces = {"IDL:omg.org/CosNaming/NamingContext:1.0", "IDL:iona.com/IT_Naming/IT_NamingContextExt:1.0", "IDL:omg.org/CosNaming/NamingContextExt:1.0"};

}
