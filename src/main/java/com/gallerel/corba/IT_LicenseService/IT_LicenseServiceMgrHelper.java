package com.gallerel.corba.IT_LicenseService;

/**
 * Static helpers for marshalling, typecode lookup and narrowing of IT_LicenseServiceMgr
 * references.
 */
public class IT_LicenseServiceMgrHelper {

    public static org.omg.CORBA.ORB _orb() {
        // Uses the singleton ORB, so the helper needs no ORB from the caller.
        return org.omg.CORBA.ORB.init();
    }

    /**
     * <p>Get the repository identifier of this type.</p>
     * @return the repository identifier of this type
     */
    public static String id() {
        // Must match the identifier in the stub's _interfaces; narrow and extract compare against
        // it.
        return "IDL:IT_LicenseService/IT_LicenseServiceMgr:1.0";
    }

    /**
     * <p>Insert this type into an <code>Any</code>.</p>
     * @param any the <code>Any</code> into which the object will be inserted
     * @param that the object to insert into the <code>Any</code>
     */
    public static void insert(org.omg.CORBA.Any any, IT_LicenseServiceMgr that) {
        // The typecode is set before writing so a later extract can check it.
        any.type(type());
        write(any.create_output_stream(), that);
    }

    /**
     * <p>Extract a {@link IT_LicenseServiceMgr} from an <code>Any</code>.</p>
     * @param any the <code>Any</code> from which to extract the object
     * @return the {@link IT_LicenseServiceMgr} contained in the <code>Any</code>
     * @throws org.omg.CORBA.BAD_TYPECODE if the <code>Any</code> does not contain a {@link IT_LicenseServiceMgr}
     */
    public static IT_LicenseServiceMgr extract(org.omg.CORBA.Any any) {
        // Extraction is refused unless the Any holds exactly this interface's typecode.
        if (!any.type().equal(type())) {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
        return read(any.create_input_stream());
    }

    /**
     * Built lazily on first use and cached; the null check is unsynchronised, so concurrent first
     * calls may each build one.
     */
    private static org.omg.CORBA.TypeCode _type;

    /**
     * <p>Get the {@link org.omg.CORBA.TypeCode} associated with this type.</p>
     * @return the {@link org.omg.CORBA.TypeCode} corresponsing to this type
     */
    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            _type = _orb().create_interface_tc(id(), "IT_LicenseServiceMgr");
        }
        return _type;
    }

    /**
     * <p>Read an instance of this object type from the stream.</p>
     * @param that the stream from which the object must be read
     * @return the object which was read from the stream
     */
    public static IT_LicenseServiceMgr read(org.omg.CORBA.portable.InputStream that) {
        // A null reference read from the stream comes back as null through narrow.
        return narrow(that.read_Object());
    }

    /**
     * <p>Write an instance of this object type to the stream.</p>
     * @param stream the stream to which the object must be written
     * @param value the object which must be written to the stream
     */
    public static void write(org.omg.CORBA.portable.OutputStream stream, IT_LicenseServiceMgr value) {
        stream.write_Object(value);
    }

    /**
     * <p>Coerce a {@link org.omg.CORBA.Object} into a {@link IT_LicenseServiceMgr}.</p>
     * @param object the object to be coerced
     * @return the resulting {@link IT_LicenseServiceMgr}
     * @throws org.omg.CORBA.BAD_PARAM if the object cannot be coerced to the correct type
     */
    public static IT_LicenseServiceMgr narrow(org.omg.CORBA.Object object) throws org.omg.CORBA.BAD_PARAM {
        // A null reference narrows to null rather than failing.
        if (object == null) {
            return null;
        } else if (object instanceof IT_LicenseServiceMgr) {
            return (IT_LicenseServiceMgr)object;
        } else if (object._is_a(id())) {
            _IT_LicenseServiceMgrStub stub = new _IT_LicenseServiceMgrStub();
            // The new stub shares the original object's delegate, so both use the same connection
            // and target.
            stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)object)._get_delegate());
            return stub;
        } else {
            // Thrown when the object neither is a local instance nor reports this repository id.
            throw new org.omg.CORBA.BAD_PARAM();
        }
    }

}
