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
 * Helper class for: ActiveORB
 *
 */
public class ActiveORBHelper
{
    /**
     * Built lazily by type(); the unsynchronized check means concurrent first calls may each build
     * one, which is harmless since they describe the same interface.
     */
    private static TypeCode _type = null;

    /**
     * ActiveORBHelper constructor
     */
    public ActiveORBHelper()
    { }

    public static ORB _orb()
    {
        // ORB.init() with no arguments returns the process-wide singleton ORB, used here only as a
        // TypeCode factory.
        return ORB.init();
    } // _orb

    /**
     * Get the TypeCode for this object.
     * @return The TypeCode for this object.
     */
    public static TypeCode type()
    {
        if(_type == null)
            _type = _orb().create_interface_tc(id(), "ActiveORB");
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
     * Repository id compared by _is_a() in narrow and embedded in the TypeCode; changing it breaks
     * interoperability with peers using the IDL id.
     */
    private final static String _id = "IDL:iona.com/IT_LocatorAdmin/ActiveORB:1.0";

    /**
     * Read ActiveORB from a marshalled stream.
     * @param istream The stream to read from.
     * @return The ActiveORB object.
     */
    public static ActiveORB read(InputStream istream)
    {
        // A nil reference reads as null and passes through narrow unchanged; a reference of
        // another type raises BAD_PARAM.
        return narrow(istream.read_Object());
    } // read

    /**
     * Write ActiveORB to a marshalled stream.
     * @param ostream The stream to write to.
     * @param value The ActiveORB object.
     */
    public static void write(OutputStream ostream, ActiveORB value)
    {
        ostream.write_Object(value);
    } // write

    /**
     * Narrow CORBA::Object to ActiveORB
     * @param obj The CORBA Object.
     * @return ActiveORB object.
     */
    public static ActiveORB narrow(org.omg.CORBA.Object obj)
        throws BAD_PARAM
    {
        // Null maps to null so nil references survive a read/narrow round trip.
        if(obj == null)
            return null;
        if(obj instanceof ActiveORB)
            return (ActiveORB)obj;

        // Remote check against the repository id; may cost a round trip when the reference carries
        // no local type information.
        if(obj._is_a(id())) {
            _ActiveORBStub stub = new _ActiveORBStub();
            // The stub shares the original object's delegate, so both talk to the same remote
            // target over the same binding.
            stub._set_delegate(((ObjectImpl)obj)._get_delegate());
            return stub;
        } else {
            throw new BAD_PARAM();
        }
    } // narrow

    /**
     * Insert ActiveORB into an any.
     * @param a_any The any.
     * @param value The ActiveORB value.
     */
    public static void insert(Any a_any, ActiveORB value)
    {
        // The type must be set before writing so the Any's TypeCode describes the marshalled
        // contents.
        a_any.type(type());
        write(a_any.create_output_stream(), value);
    } // insert

    /**
     * Extract ActiveORB from an any.
     * @param a_any The any.
     * @return The ActiveORB value.
     */
    public static ActiveORB extract(Any a_any)
    {
        // Exact TypeCode equality is required here, unlike the equivalent() check in the list
        // helpers.
        if(!a_any.type().equal(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(a_any.create_input_stream());
    } // extract

} // ActiveORBHelper
