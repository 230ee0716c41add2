package com.gallerel.corba.IT_LocatorAdmin;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

/**
 * Helper class for: ActiveORBObserver
 *
 */
public class ActiveORBObserverHelper
{
    /**
     * Built lazily by type(); an unsynchronized first call may build it twice, which is harmless.
     */
    private static TypeCode _type = null;

    /**
     * ActiveORBObserverHelper constructor
     */
    public ActiveORBObserverHelper()
    { }

    public static ORB _orb()
    {
        // Returns the singleton ORB, used only as a TypeCode factory.
        return ORB.init();
    } // _orb

    /**
     * Get the TypeCode for this object.
     * @return The TypeCode for this object.
     */
    public static TypeCode type()
    {
        if(_type == null)
            _type = _orb().create_interface_tc(id(), "ActiveORBObserver");
        return _type;
    } // type

    /**
     * Get the IR id for this object.
     * @return The IR id for this object.
     */
    public static String id()
    {
        return _id;
    } // id

    /**
     * Repository id checked by _is_a() in narrow; it must match the IDL id used by peers.
     */
    private final static String _id = "IDL:iona.com/IT_LocatorAdmin/ActiveORBObserver:1.0";

    /**
     * Read ActiveORBObserver from a marshalled stream.
     * @param istream The stream to read from.
     * @return The ActiveORBObserver object.
     */
    public static ActiveORBObserver read(InputStream istream)
    {
        // A nil reference yields null; a reference of another type raises BAD_PARAM.
        return narrow(istream.read_Object());
    } // read

    /**
     * Write ActiveORBObserver to a marshalled stream.
     * @param ostream The stream to write to.
     * @param value The ActiveORBObserver object.
     */
    public static void write(OutputStream ostream, ActiveORBObserver value)
    {
        ostream.write_Object(value);
    } // write

    /**
     * Narrow CORBA::Object to ActiveORBObserver
     * @param obj The CORBA Object.
     * @return ActiveORBObserver object.
     */
    public static ActiveORBObserver narrow(org.omg.CORBA.Object obj)
        throws BAD_PARAM
    {
        // Null maps to null so nil observer references survive reading.
        if(obj == null)
            return null;
        if(obj instanceof ActiveORBObserver)
            return (ActiveORBObserver)obj;

        // May need a remote call to confirm the type when no local type information is available.
        if(obj._is_a(id())) {
            _ActiveORBObserverStub stub = new _ActiveORBObserverStub();
            // The new stub reuses the original delegate, so calls reach the same remote observer.
            stub._set_delegate(((ObjectImpl)obj)._get_delegate());
            return stub;
        } else {
            throw new BAD_PARAM();
        }
    } // narrow

    /**
     * Insert ActiveORBObserver into an any.
     * @param a_any The any.
     * @param value The ActiveORBObserver value.
     */
    public static void insert(Any a_any, ActiveORBObserver value)
    {
        // The type is set before writing so the Any's TypeCode matches its contents.
        a_any.type(type());
        write(a_any.create_output_stream(), value);
    } // insert

    /**
     * Extract ActiveORBObserver from an any.
     * @param a_any The any.
     * @return The ActiveORBObserver value.
     */
    public static ActiveORBObserver extract(Any a_any)
    {
        // Exact TypeCode equality is required; an alias of this interface type is rejected.
        if(!a_any.type().equal(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(a_any.create_input_stream());
    } // extract

} // ActiveORBObserverHelper
