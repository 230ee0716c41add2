/*
 * Holds the text of the exception messages used across the ORB core as public static strings, each
 * starting with an English default. On first use of the class, the static block at the end tries
 * to load a resource bundle for the JVM's default locale. If the bundle is found, the block
 * overwrites every message field in declaration order with the entry under that field's numeric
 * string key. A missing bundle leaves all defaults in place. A missing key stops the overwrite at
 * that field, so earlier fields hold bundle text and later ones keep English. Callers read the
 * fields directly and often append a detail to texts that end in a separator.
 */
package com.gallerel.corba.art;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * This class contains all the exception messages in the core orb
 *
 */
public final class CoreExceptionMessages {
    /**
     * Bundle loaded by the static block; it stays null when no bundle of that base name exists for
     * the default locale or any fallback. This initializer runs before the static block because it
     * is declared above it, so the block's assignment is the value that remains; declared below
     * the block, this = null would discard the loaded bundle. Replacing rb later changes none of
     * the message fields, which the static block filled in once.
     */
    public static ResourceBundle rb = null;
    /**
     * English default for key "1000". None of these fields is final, so none is a compile-time
     * constant: a caller reads the current value at run time, which first triggers class
     * initialization and therefore sees any bundle text. Marking them final would inline the
     * English text into callers and would also stop the static block from assigning them at all.
     */
    public static String ORB_DESTROYED_MSG = "ORB is destroyed";
    public static String CANT_SHUTDOWN_ORB_IN_CURRENT_REQ_CONTEXT_MSG =
        "can't shutdown orb in a current request context - operation would deadlock";
    /**
     * Ends with a space so a reference name can be appended directly, for example + "NameService"
     * gives "Couldn't find IOR or plugin for an initial reference NameService".
     */
    public static String COULDNT_FIND_IOR_OR_PLUGIN_FOR_INIT_REF_MSG =
        "Couldn't find IOR or plugin for an initial reference ";
    public static String COULDNT_GET_ROOT_POA_MSG =
        "could not get root POA : is the POA plugin configured?";
    public static String COULDNT_SET_DELEGATE_MSG =
        "couldn't set delegate for specified object - plugin not loaded?";
    /**
     * The default spells out the expected command-line form: a -ORB-prefixed variable name, then
     * its value as the next argument.
     */
    public static String MISING_ARG_VAL_MSG =
        "Missing value for argument. Syntax: -ORB<variable_name> <variable_value>";
    /**
     * Ends with ": " so the variable's name can follow; appending "x" gives "type mismatch for
     * config variable: x".
     */
    public static String TYPE_MISMATCH_FOR_CONFIG_VAR_MSG =
        "type mismatch for config variable: ";
    public static String ORB_IS_SHUTDOWN_MSG = "ORB is shutdown";
    public static String THIS_ORB_IS_DESTROYED_MSG = "this ORB is destroyed";
    public static String ORB_ID_ALREADY_EXISTS_MSG =
        "orb with this id already exists";
    public static String FAILED_PLUGIN_INIT_MSG =
        "failed to initialize plugin";
    public static String NO_LICENSE_AVAILABLE_MSG = "No license available";
    /**
     * Same default text as NO_DATA_IN_STREAM_MSG, but this field reads key "2000" and that one
     * reads "2330". A bundle can word the two differently, and editing one default leaves the
     * other unchanged.
     */
    public static String NO_DATA_LEFT_IN_STREAM_MSG =
        "No data left in the stream to be read";
    /**
     * Ends with ": " so the name of the rejected encoding can be appended.
     */
    public static String ENCODING_NOT_SUPPORTED_MSG =
        "encoding not supported: ";
    /**
     * Shares its default with NO_WCHAR_ENCODING_MSG, but the keys differ ("2030" here, "2340"
     * there), so the two are localized independently.
     */
    public static String NO_ENCODING_FOR_WCHAR_MSG = "no encoding for wchar";
    public static String WCHAR_OUT_OF_RANGE_MSG = "wchar value out of range";
    public static String EMPTY_STRING_MSG = "empty string";
    public static String STRING_TOO_LONG_MSG = "string too long";
    public static String EMPTY_WSTRING_MSG = "empty wstring";
    public static String WSTRING_TOO_LONG_MSG = "wstring too long";
    public static String FAILED_TO_LOAD_STUB_MSG = "Failed to load Stub";
    public static String FAILED_TO_INST_DELAGATE_MSG =
        "Failed to instantiate org.omg.CORBA.portable.Delegate";
    /**
     * One of four fields about long double, alongside LONG_DOUBLE_NOT_SUPPORTED_MSG,
     * NO_LONG_DOUBLE_IN_JAVA_MSG and LONG_DOUBLE_NOT_IN_JAVA_MAPPING. Each has its own key, so
     * changing one text or translation does not reach the others.
     */
    public static String NO_LONG_DOUBLE_MSG =
        "No support in Java for long double type";
    public static String INDIRECTED_TYPECODE_NOTFOUND_MSG =
        "Failed to find indirected typecode in buffer";
    public static String FAILED_TO_READ_TYPECODE_MSG =
        "Failed to read typecode - invalid kind";
    public static String PRINCIPLE_TYPE_NOT_IMPL_MSG =
        "Principle type has not been implemented";
    public static String BUFFER_EMPTY_OR_EXHAUSTED_MSG =
        "Empty buffer or exhausted buffer";
    public static String READ_FIXED_NOT_IMPLEMENTED_MSG =
        "read_fixed() method is not implemented";
    public static String INVALID_TYPECODE_MSG =
        "Invalid typecode when reading fixed type";
    public static String GOT_INCORRECT_TYPECODE_FOR_FIXED_TYPE_MSG =
        "Typecode of incorrect type when reading fixed type";
    public static String UNSUPPORTED_ENCODING_EXCEPTION_MSG =
        "Unsupported enccoding exception when creating fixed type";
    public static String CHUNKING_NOT_IMPLEMENTED_MSG =
        "Chunking has not been implemented";
    public static String VALUE_FACTORY_NOT_FOUND_MSG =
        "Value Factory not found when unmarshalling valuetype";
    public static String FAILURE_USING_VALUE_HANDLER_MSG =
        "Failure using Valuehandler when unmarshalling valuetype";
    public static String FAILURE_UNMARSHALLING_VALUETYPE_MSG =
        "Failure to unmarshal valuetype";
    public static String ATTEMPT_TO_WRITE_NULL_STRING_MSG =
        "attempt to write a null java.lang.String";
    public static String ATTEMPTING_TO_MARSHAL_INVALID_TYPECODE_MSG =
        "Attempting to marshal invalid typecode";
    public static String CHAR_VALUE_OUT_OF_RANGE_MSG =
        "char value out of range";
    public static String CLASS_CAST_EXCEPTION_MSG =
        "class cast exception while marshalling abstract interface";
    public static String COMMIT_OCTET_SEQ_NOT_IMPLEMENTED_MSG =
        "commit_octet_seq() method not implemented";
    public static String CURRENT_INDIRECTION_NOT_IMPLEMENTED_MSG =
        "current_indirection() method not implemented";
    public static String ENCODED_CHAR_WIDER_THAT_ONE_OCTET_MSG =
        "encoded char is wider than one octet";
    public static String ENDBLOCK_NOT_IMPLEMENTED_MSG =
        "endblock() method not implemented";
    public static String LONG_DOUBLE_NOT_SUPPORTED_MSG =
        "long double type is not supported by Java";
    public static String NO_DATA_IN_STREAM_MSG =
        "No data left in the stream to be read";
    public static String NO_WCHAR_ENCODING_MSG = "no encoding for wchar";
    public static String NOT_EXPECTED_TYPE_MSG =
        "object to marshal is not of expected type, possibly locality-constrained";
    public static String START_OCTET_NOT_IMPLEMENTED_MSG =
        "start_octet_seq() method not implemented";
    public static String STARTBLOCK_NOT_IMPLEMENTED_MSG =
        "startblock() method not implemented";
    /**
     * The default "Streamable value is null" also appears under STREAMABLE_IS_NULL_MSG and
     * VALUE_OF_STREAMABLE_IS_NULL_MSG. Their keys are "2380", "5040" and "8210", so each copy is
     * replaced separately by the bundle.
     */
    public static String STREAMABLE_VALUE_IS_NULL_MSG =
        "Streamable value is null";
    public static String STRING_VALUE_OUT_OF_RANGE_MSG =
        "string value out of range";
    /**
     * Same default as TOO_MANY_NUMBERS_MSG, with key "2400" here and "5070" there.
     */
    public static String TOO_MANY_DIGITS_MSG = "too many digits";
    public static String CANT_MARSHAL_CDR_STREAM_NOT_IMPLEMENTED_MSG =
        "Trying to marshal a typecode where cdr stream functionality has not been implemented";
    public static String ENCODING_NOT_SUPPORTED_EXCEPTION_MSG =
        "Unsupported enccoding exception when writing fixed type";
    public static String WRITE_INT_METHOD_NOT_IMPLEMENTED_MSG =
        "write(int) method is not implemented";
    public static String WRITE_CONTEXT_METHOD_NOT_IMPLEMENTED_MSG =
        "write_context(Context,ContextList) method is not implemented";
    public static String WSTRING_TOO_LARGE_MSG =
        "wstring value out of range";
    public static String FAILED_TO_RESOLVE_IT_EVENTLOG_REF_MSG =
        "failed to resolve IT_EventLog reference";
    public static String FAILED_TO_RESOLVE_IT_CONF_REF_MSG =
        "failed to resolve IT_Configuration reference";
    public static String CLIENT_BINDING_LIST_CONFIG_VAR_NOTFOUND_MSG =
        "client_binding_list config variable not found";
    public static String SERVER_BINDING_LIST_CONFIG_VAR_NOTFOUND_MSG =
        "server_binding_list config variable not found";
    /**
     * Prefix that ends with ": " and is paired with IN_CLIENT_BINDING_MSG, whose leading and
     * trailing spaces let it sit between two appended values. For example, INVALID_CHAR_MSG + '!'
     * + IN_CLIENT_BINDING_MSG + "A B" reads "invalid char: ! in client binding: A B".
     * CHAR_INVALID_MSG and IN_SERVER_BINDING_MSG have the same shape.
     */
    public static String INVALID_CHAR_MSG = "invalid char: ";
    public static String IN_CLIENT_BINDING_MSG = " in client binding: ";
    public static String GET_RESPONDSE_NOT_IMPLEMENTED_MSG =
        "Request::get_response() not implemented";
    public static String POLL_RESPONSE_NOT_IMPLEMENTED_MSG =
        "Request::poll_response() not implemented";
    public static String SEND_DEFERRED_NOT_IMPLEMENTED_MSG =
        "Request::send_deferred() not implemented";
    public static String MAX_FORWARDS_POLICY_VALUE_MSG =
        "invalid policies:max_forwards_policy value";
    public static String MAX_REBINDS_POLICY_VALUE_MSG =
        "invalid policies:max_rebinds_policy value";
    public static String MAX_RETRIES_POLICY_VALUE_MSG =
        "invalid policies:max_retries_policy value";
    public static String ATTEMPT_TO_BIND_TO_SHUTDOWN_ORB_MSG =
        "attempt to establish binding after ORB shutdown";
    public static String REBIND_MODE_NOT_TRANSPARENT_MSG =
        "rebind mode not TRANSPARENT";
    public static String CANT_ESTABLISH_BINDING_MSG =
        "cannot establish binding";
    /**
     * Ends with ": " for a number; string concatenation turns + 20 into "exceeded forwarding
     * limit: 20".
     */
    public static String EXCEEDING_FORWARDING_LIMIT_MSG =
        "exceeded forwarding limit: ";
    public static String REBIND_POLICY_VALIE_MSG =
        "invalid policies:rebind_policy value";
    public static String CHAR_INVALID_MSG = "invalid char: ";
    public static String IN_SERVER_BINDING_MSG = " in server binding: ";
    /**
     * Ends with ": " so the binding text can be appended after it.
     */
    public static String MISSING_INTERCEPTOR_NAME_MSG =
        "missing interceptor name in server binding: ";
    public static String SYNC_SCOPE_POLICY_VALUE_MSG =
        "invalid policies:sync_scope_policy value";
    public static String NO_SLOT_AVAILABLE_MSG = "no slot available";
    public static String INVALID_SLOT_ID_MSG = "invalid slot ID";
    public static String WORK_QUEUE_POLICY_MSG =
        "invalid policies:work_queue_policy";
    /**
     * The escaped quotes put the word include in quotation marks, and the trailing " : " leaves
     * room for the file name.
     */
    public static String CANT_READ_INCLUDE_FILE_MSG =
        "configuration error: can't read \"include\" file : ";
    public static String NO_CLASSPATH_SET_MSG =
        "Error in configuration, no CLASSPATH setting";
    public static String EXCEPTION_READING_CONFIG_MSG =
        "unexpected exception reading configuration: ";
    /**
     * Ends with an opening quote, and FOR_READING_MSG starts with the closing one, so the two wrap
     * a file name. For example, CANT_OPEN_ORB_CONFIG_FILE_MSG + "orb.cfg" + FOR_READING_MSG reads:
     * unable to open ORB configuration file "orb.cfg" for reading, check file existence (on
     * CLASSPATH) and read permissions.
     */
    public static String CANT_OPEN_ORB_CONFIG_FILE_MSG =
        "unable to open ORB configuration file \"";
    public static String FOR_READING_MSG =
        "\" for reading, check file existence (on CLASSPATH) and read permissions";
    public static String ERROR_PARSING_CONFIG_FILE_MSG =
        "Error parsing configuration file ";
    public static String CANT_WRITE_TO_FILE_CONFIG_MSG =
        "can't write to a file-based configuration in this release";

    /**
     * Start of the messages about Any values and typecodes. The static block reads them under keys
     * "5000" to "5210", in the order they are declared here.
     */
    public static String NO_CONTENTS_IN_ANY_MSG =
        "Any has no contents to extract";
    public static String NO_TYPE_SET_MSG = "no type set";
    public static String SELECTED_MEMBER_IS_NULL_MSG =
        "Selected member is null";
    public static String STREAMABLE_MUST_BE_GENERICSTREAMBLE_MSG =
        "Streamable must be an instance of GenericStreamable";
    public static String STREAMABLE_IS_NULL_MSG = "Streamable value is null";
    public static String INDEX_VALUE_IS_INVALID_MSG =
        "the index value is invalid";
    public static String THIS_TYPECODE_SHOULDNT_HAVE_MEMBERS_MSG =
        "this kind of typecode shouldn't have members!";
    public static String TOO_MANY_NUMBERS_MSG = "too many digits";
    public static String TYPE_MISMATCH_MSG = "type mismatch";
    public static String TYPECODE_DOES_NOT_CONTAIN_MEMBERS_MSG =
        "Typecode does not contain any members";
    public static String TYPECODE_DOES_NOT_HAVE_NAME_MSG =
        "TypeCode does not have a name";
    public static String TYPECODE_HAS_NO_VALID_REP_ID_MSG =
        "Typecode does not have a valid repository id";
    public static String TYPECODE_DOES_NOT_REPRESENT_EXCEPTION_MSG =
        "TypeCode given does not represent an exception";
    public static String NO_MEMBERS_IN_TYPECODE = "Typecode has no members";
    public static String TYPECODE_MUST_BE_FIXED_TYPE_MSG =
        "Typecode must be a fixed type for this operation";
    public static String TYPECODE_VALUE_MUST_BE_VALUETYPE_MSG =
        "Typecode must be a valuetype for this operation";
    public static String INVALID_TYPECODE_VALUE_MSG =
        "Typecode value invalid for this operation";
    /**
     * Both operands are string literals, so this is a constant expression that the compiler joins
     * into one string; no concatenation happens at class initialization.
     */
    public static String TYPECODE_MUST_BE_SEQ_ARRAY_STRING_OR_WSTRING_MSG =
        "Typecode value invalid for this operation - "
        + "must be either a sequence, array, string or wstring type";
    public static String TYPECODE_MUST_BE_ALIAS_SEQ_OR_BIXED_VALUETYPE_MSG =
        "Typecode value invalid for this operation - must be either on alias, "
        + "array sequence or boxed valuetype";
    public static String TYPECODE_MUST_BE_STRUCT_UNION_EXCEP_OR_VALTYPE_MSG =
        "Typecode value invalid for this operation - must be either struct, union, "
        + "exception or valuetype";
    public static String TYPECODE_MUST_BE_STRUCT_UNION_EXCEP_ENUM_OR_VALTYPE_MSG =
        "Typecode value invalid for this operation - must be either struct, union, "
        + "exception, enum or valuetype";
    public static String TYPECODE_MUST_BE_UNION_MSG =
        "Typecode value must be a union for this operation";

    // Plug-in framework
    public static String FAILED_TO_LOCATE_THIS_PLUGIN_MSG =
        "Failed to locate plugin [";

    // Pluggable Protocol Framework
    public static String INVALID_STATE_MACHINE_TRASITION_MSG =
        "Invalid state machine transition";
    public static String ALREADY_COMPLETED_MSG = "Already completed";
    /**
     * Ends with ": " so the tag value can be appended; PROFILE_FACTORY_ALREADY_REGISTERED_MSG and
     * both not-found messages follow the same pattern.
     */
    public static String COMPONENT_FACTORY_ALREADY_REGISTERED_MSG =
        "Component factory already registered for tag: ";
    public static String COMPONENT_FACTORY_NOT_FOUND_MSG =
        "Component factory not found for tag: ";
    public static String ENDPOINT_ALREADY_ACTIVE_MSG =
        "Endpoint already active";
    public static String INVALID_TAG_ENDPOINT_ID_POSITION_COMPONENT_MSG =
        "Invalid TAG_ENDPOINT_ID_POSITION component";
    public static String MARSHAL_OCTETS_NOT_IMPLEMENTED_MSG =
        "IT_IOR::Component::marshal_octets() not implemented";
    public static String OCTETS_NOT_IMPLEMENTED_MSG =
        "IT_IOR::Component::octets() not implemented";
    public static String PROFILE_FACTORY_ALREADY_REGISTERED_MSG =
        "Profile factory already registered for tag: ";
    public static String PROFILE_FACTORY_NOT_FOUND_MSG =
        "Profile factory not found for tag: ";
    public static String SERVICE_ALREADY_REGISTERED_MSG =
        "Service already registered";
    public static String SERVICE_NOT_ALREADY_REGISTERED_MSG =
        "Service is not already registered";
    public static String SERVICE_IS_NULL = "Service is null";
    public static String TRAILING_DATA_IN_TAG_CODE_SETS_MSG =
        "trailing data in TAG_CODE_SETS component";
    public static String TRAILING_DATA_IN_TAG_JAVA_CODEBASE_MSG =
        "trailing data in TAG_JAVA_CODEBASE component";
    public static String TRAILING_DATA_IN_TAG_ORB_TYPE_MSG =
        "trailing data in TAG_ORB_TYPE component";

    public static String BAD_TYPECODE_WHEN_READING_DESCRIM_MSG =
        "Bad typecode when reading union discriminator";
    public static String CANT_USE_NATIVE_TYPE_WITH_GENSTEAMABLE_MSG =
        "Cannot use native type with GenericStreamable";
    public static String COMMIT_OCTET_NOT_USED_MSG =
        "commit_octet_seq() method is not used with the GenericOutputStream";
    public static String COMPARE_OCTET_ARRAY_NOT_USED_MSG =
        "compare_octet_array() method is not used with the GenericInputStream";
    public static String CURRENT_INDIRECTION_NOT_USED_MSG =
        "current_indirection() method is not used with the GenericOutputStream";
    public static String EMPTY_NOT_USED_MSG =
        "empty() method is not used with the GenericInputStream";
    public static String ENCAPSULATION_LENGTH_NOT_USED_MSG =
        "encapsulation_length() method is not used with the GenericInputStream";
    public static String END_BLOCK_NOT_USED_MSG =
        "end_block() method is not used with the GenericOutputStream";
    public static String COLOCOUTSTREAM_FAILURE_MSG =
        "Failure in ColocOutStream while marshalling arguments";
    public static String FLUSH_NOT_USED_MSG =
        "flush() method is not used with the GenericOutputStream";
    public static String HASH_OCTET_ARRAY_NOT_USED_MSG =
        "hash_octet_array() method is not used with the GenericInputStream";
    public static String NO_HELPER_AVAILABLE_BOXED_TYPE_MSG =
        "No helper method available to unmarshal boxed valuetype";
    public static String NO_LONG_DOUBLE_IN_JAVA_MSG =
        "No support in Java for long double type";
    public static String PEEK_OCTET_NOT_USED_MSG =
        "peek_octet() method is not used with the GenericInputStream";
    public static String PRINCIPAL_TYPE_HAS_NOT_BEEN_IMPLEMENTED_MSG =
        "Principal type has not been implemented";
    public static String READ_METHOD_NOT_IMPLEMENTED_MSG =
        "read() method is not implemented";
    public static String READ_OCTET_SEQ_NC_NOT_USED_MSG =
        "read_octet_seq_nc() method is not used with the GenericInputStream ";
    public static String READ_STREAMABLE_NOT_USED_MSG =
        "read_streamable() method is not used with the GenericInputStream";
    public static String READ_STRING_NC_NOT_USED_MSG =
        "read_string_nc() method is not used with the GenericInputStream";
    public static String START_BLOCK_NOT_IMPLEMENTED_MSG =
        "start_block() method is not used with the GenericOutputStream";
    public static String START_OCTET_SEQ_NOT_USED_MSG =
        "start_octet_seq() method is not used with the GenericOutputStream";
    public static String VALUE_OF_STREAMABLE_IS_NULL_MSG =
        "Streamable value is null";
    public static String WRITE_METHOD_NOT_IMPLEMENTED_MSG =
        "write() method is not implemented";
    /**
     * Start of the DynAny-related messages. They are read from keys "9000" upward, after the
     * generic stream group, so they are among the last to be localized.
     */
    public static String FAILED_TO_ACCESS_MEMBERS_MSG =
        "Failed to access the members of the DynStructImpl as it contains "
        + "an invalid typecode";
    public static String FAILED_TO_CHECK_SIZE_MSG =
        "Failed to check the size of a DynSequenceImpl  as it contains an "
        + "invalid  typecode";
    public static String FAILED_TO_COPY_DYNANY_INV_TYPE_MSG =
        "Failed to copy dynay as it was of an invalid type";
    public static String FAILED_TO_COPY_DYNANY_MSG =
        "Failed to copy the dynany as the any type is not equivalent to the "
        + " DynAny type";
    public static String FAILED_CREATE_DYNANYARR_INV_TC_MSG =
        "Failed to create DynArrayImpl  as it was passed an any containing an "
        + "invalid  typecode";
    public static String FAILED_TO_CREATE_DYNANYARR_INV_TC_MSG =
        "Failed to create DynArrayImpl  as it was passed an invalid  typecode";
    public static String FAILED_TO_CREATE_DYNENUMIMPL_INV_TC_MSG =
        "Failed to create DynEnumImpl  as it was passed an any containing an "
        + "invalid  typecode";
    public static String FAILED_CREATE_DYNANYENUM_INV_TC_MSG =
        "Failed to create DynEnumImpl  as it was passed an invalid "
        + " typecode";
    public static String FAILED_TO_CREATE_DYNFIXED_INV_TC_MSG =
        "Failed to create DynFixedImpl  as it was passed an invalid  "
        + "typecode";
    public static String FAILED_TO_CREATE_DYNSEQ_INV_TC_MSG =
        "Failed to create DynSequenceImpl  as it was passed an any containing "
        + "an invalid  typecode";
    public static String FAILED_TO_CREATE_DYSTRUCT_INV_TC_MSG =
        "Failed to create DynStructImpl  as it was passed a typecode of an "
        + "invalid type";
    public static String FAILED_CREATE_DYNSTRUCT_BAD_ANY_TC_MSG =
        "Failed to create DynStructImpl  as it was passed an any with a  "
        + "typecode of an invalid type";
    public static String FAILED_CREATING_DYNSTRUCT_INV_TC_MSG =
        "Failed to create DynStructImpl  as it was passed an invalid  "
        + "typecode";
    public static String FAILED_TO_CREATE_DYNUNION_INV_TC_MSG =
        "Failed to create DynUnionImpl  as it was passed a typecode "
        + "of an invalid type";
    public static String FAILED_CREATE_DYNAUNION_BAD_ANY_TC_MSG =
        "Failed to create DynUnionImpl  as it was passed an any containing "
        + "an invalid type";
    public static String FAILED_CREATE_DYNUNION_BAD_ANY_TC_MSG =
        "Failed to create DynUnionImpl  as it was passed an any with a  "
        + "typecode of an invalid type";
    public static String FAILED_TO_CREATE_DYNUNIONIMPL_INV_TC_MSG =
        "Failed to create DynUnionImpl  as it was passed an invalid  "
        + "typecode";
    public static String FAILED_TO_CREATE_DYNVALUEIMPL_BAD_ANY_TC_MSG =
        "Failed to create DynValueImpl  as it was passed an any containing "
        + "a typecode of an invalid type";
    public static String FAILED_GET_ENUMVALU_FROM_DYNENUMIMPL_MSG =
        "Failed to get enum value  for  DynEnumImpl  as it contains an "
        + "invalid  typecode";
    public static String FAILED_GET_MEMBERNAME_FOR_DYNENUMIMPL_MSG =
        "Failed to get member name for  DynEnumImpl  as it contains an "
        + "invalid  typecode";
    public static String FAILED_READ_DYNANY_FROM_STREAM_MSG =
        "Failed to read a DynArrayImpl from the stream   as its content "
        + "type contains an invalid  typecode";
    public static String FAILED_READ_DYNSEQIMPL_FROM_STREAM_MSG =
        "Failed to read a DynSequenceImpl from the stream   as its content "
        + "type contains an invalid  typecode";
    public static String ENUM_VALUE_FOR_DYNEMUNIMPL_OUT_OF_RANGE_MSG =
        "Failed to set enum value  for  DynEnumImpl  as it is outside the "
        + "permitted range";
    public static String FAILED_SETMEMBERS_DYNSEQ_STRUCT_BAD_TC_MSG =
        "Failed to set members in the DynStructImpl as it contains an "
        + "invalid typecode";
    public static String FAILED_WRITE_DYNARRAY_IMPL_TO_STREAM_MSG =
        "Failed to write a DynArrayImpl to the stream   as its content "
        + "type contains an invalid  typecode";
    public static String FAILED_WRITE_DYNSEQIMPL_TO_STREAM_MSG =
        "Failed to write a DynSequenceImpl to the stream   as its content "
        + "type contains an invalid  typecode";
    public static String FAILED_WRITE_TO_STREAM_DYNANY_MSG =
        "Failed to write to stream as Dynany contained invalid typecode";
    public static String CONTENTS_OF_DYNANY_DESTROYED_MSG =
        "The contents of the DynAany have been destroyed";
    public static String DYNANY_CONTAINS_NO_LEGAL_VALUE_MSG =
        "The dynay being copied does not contain a legal value";
    public static String DYNANY_DOES_NOT_CONTAIN_LEGAL_VALUE_MSG =
        "The dynay does not contain a legal value";
    public static String LONG_DOUBLE_NOT_IN_JAVA_MAPPING =
        "The long double is not support in the IDL/Java Mapping";
    public static String CANT_ACCESS_MEMBERS_OF_DYNSTUCTIMPL_BAD_TC =
        "Unable to access all members of the DynStructImpl as it contains "
        + "an invalid typecode";
    public static String CANT_FIND_TRUE_TYPE_FOR_ALIAS_TC_MSG =
        "Unable to find true type of an alias Typecode";

    /**
     * Like EXCEEDING_FORWARDING_LIMIT_MSG, ends with ": " for a numeric limit, but it has its own
     * key and default text.
     */
    public static String EXCEEDED_INVOC_FORWARDING_LIM_MSG =
        "exceeded invocation forwarding limit: ";
    public static String EXCEEDED_BINDING_FORWARDING_LIM_MSG =
        "exceeded binding forward limit: ";
    public static String ANY_CONTAINS_INVALID_STREAMABLE_MSG =
        "any contains invalid streamable";
    public static String CANNOT_INSTANTIATE_SYSTEM_EXCEPTION_MSG =
        "cannot instantiate SystemException";
    public static String CANNOT_UNMARSHAL_IOR_ENCAPSULATION_MSG =
        "cannot unmarshal IOR encapsulation";
    public static String URL_BAD_SCHEME_NAME_MSG =
        "bad Object URL scheme name";
    public static String URL_BAD_SCHEME_SPECIFIC_PART_MSG =
        "bad Object URL scheme specific part";
    /**
     * Ends with ": " so the specific reason can be appended to the generic bad-URL text.
     */
    public static String URL_OTHER_MSG = "bad Object URL - non-specific reason: ";

    /**
     * Private and empty, so no instance can be created; the class carries only static state, and
     * being final it cannot be subclassed either.
     */
    private CoreExceptionMessages() {
        
    }

    static {
        // Wrapped because getBundle throws MissingResourceException when no candidate bundle
        // exists. Catching it leaves rb null, so class initialization finishes with English
        // defaults instead of failing.
        try {
            // getBundle looks for a class or properties file of this base name under the default
            // locale, then under less specific candidate locales, then under the base name alone.
            // The locale is sampled only here, so a later Locale.setDefault does not change any
            // message.
            rb =
                    ResourceBundle.getBundle("com.gallerel.corba.art.ExceptionMessageResource",
                                             Locale.getDefault());
        } catch (MissingResourceException e1) {
            // nothing to do here
        }
        // With no bundle, rb is still null and every field keeps the English default from its
        // declaration. Those declarations have already run because they come before this block in
        // the source.
        if (rb != null) {
            // A single try covers all lookups. getString searches the bundle and its parent chain
            // and throws MissingResourceException on the first key found in neither, which skips
            // every remaining assignment. For example, if a bundle lacks only "3040", every field
            // up to SERVER_BINDING_LIST_CONFIG_VAR_NOTFOUND_MSG ("3030") gets bundle text.
            // INVALID_CHAR_MSG and everything after it keep English, so the order of these lines
            // sets which messages survive a gap.
            try {
                // This is the first lookup, so a bundle without "1000" localizes nothing at all,
                // even if every other key is present.
                ORB_DESTROYED_MSG = rb.getString("1000");
                CANT_SHUTDOWN_ORB_IN_CURRENT_REQ_CONTEXT_MSG =
                        rb.getString("1010");
                COULDNT_FIND_IOR_OR_PLUGIN_FOR_INIT_REF_MSG =
                        rb.getString("1020");
                COULDNT_GET_ROOT_POA_MSG = rb.getString("1030");
                COULDNT_SET_DELEGATE_MSG = rb.getString("1040");
                MISING_ARG_VAL_MSG = rb.getString("1050");
                TYPE_MISMATCH_FOR_CONFIG_VAR_MSG = rb.getString("1060");
                ORB_IS_SHUTDOWN_MSG = rb.getString("1070");
                THIS_ORB_IS_DESTROYED_MSG = rb.getString("1080");
                ORB_ID_ALREADY_EXISTS_MSG = rb.getString("1090");
                FAILED_PLUGIN_INIT_MSG = rb.getString("1100");
                NO_LICENSE_AVAILABLE_MSG = rb.getString("1110");

                // The stream marshalling messages begin here with key "2000". They run through
                // "2450" for WSTRING_TOO_LARGE_MSG, in the same order as their declarations.
                NO_DATA_LEFT_IN_STREAM_MSG = rb.getString("2000");
                ENCODING_NOT_SUPPORTED_MSG = rb.getString("2010");
                NO_ENCODING_FOR_WCHAR_MSG = rb.getString("2030");
                WCHAR_OUT_OF_RANGE_MSG = rb.getString("2040");
                EMPTY_STRING_MSG = rb.getString("2050");
                STRING_TOO_LONG_MSG = rb.getString("2060");
                EMPTY_WSTRING_MSG = rb.getString("2070");
                WSTRING_TOO_LONG_MSG = rb.getString("2080");

                FAILED_TO_LOAD_STUB_MSG = rb.getString("2090");
                FAILED_TO_INST_DELAGATE_MSG = rb.getString("2100");
                NO_LONG_DOUBLE_MSG = rb.getString("2110");
                INDIRECTED_TYPECODE_NOTFOUND_MSG = rb.getString("2120");
                FAILED_TO_READ_TYPECODE_MSG = rb.getString("2130");
                PRINCIPLE_TYPE_NOT_IMPL_MSG = rb.getString("2140");
                BUFFER_EMPTY_OR_EXHAUSTED_MSG = rb.getString("2150");
                READ_FIXED_NOT_IMPLEMENTED_MSG = rb.getString("2160");
                INVALID_TYPECODE_MSG = rb.getString("2170");
                GOT_INCORRECT_TYPECODE_FOR_FIXED_TYPE_MSG =
                        rb.getString("2180");
                UNSUPPORTED_ENCODING_EXCEPTION_MSG = rb.getString("2190");
                CHUNKING_NOT_IMPLEMENTED_MSG = rb.getString("2200");
                VALUE_FACTORY_NOT_FOUND_MSG = rb.getString("2210");
                FAILURE_USING_VALUE_HANDLER_MSG = rb.getString("2220");
                FAILURE_UNMARSHALLING_VALUETYPE_MSG = rb.getString("2230");
                ATTEMPT_TO_WRITE_NULL_STRING_MSG = rb.getString("2240");
                ATTEMPTING_TO_MARSHAL_INVALID_TYPECODE_MSG =
                        rb.getString("2250");
                CHAR_VALUE_OUT_OF_RANGE_MSG = rb.getString("2260");
                CLASS_CAST_EXCEPTION_MSG = rb.getString("2270");
                COMMIT_OCTET_SEQ_NOT_IMPLEMENTED_MSG = rb.getString("2280");
                CURRENT_INDIRECTION_NOT_IMPLEMENTED_MSG =
                        rb.getString("2290");
                ENCODED_CHAR_WIDER_THAT_ONE_OCTET_MSG = rb.getString("2300");
                ENDBLOCK_NOT_IMPLEMENTED_MSG = rb.getString("2310");
                LONG_DOUBLE_NOT_SUPPORTED_MSG = rb.getString("2320");
                // Because "2000" was read earlier, a missing "2330" leaves
                // NO_DATA_LEFT_IN_STREAM_MSG in the bundle's language and NO_DATA_IN_STREAM_MSG in
                // English, even though they share a default.
                NO_DATA_IN_STREAM_MSG = rb.getString("2330");
                NO_WCHAR_ENCODING_MSG = rb.getString("2340");
                NOT_EXPECTED_TYPE_MSG = rb.getString("2350");
                START_OCTET_NOT_IMPLEMENTED_MSG = rb.getString("2360");
                STARTBLOCK_NOT_IMPLEMENTED_MSG = rb.getString("2370");
                STREAMABLE_VALUE_IS_NULL_MSG = rb.getString("2380");
                STRING_VALUE_OUT_OF_RANGE_MSG = rb.getString("2390");
                TOO_MANY_DIGITS_MSG = rb.getString("2400");
                CANT_MARSHAL_CDR_STREAM_NOT_IMPLEMENTED_MSG =
                        rb.getString("2410");
                ENCODING_NOT_SUPPORTED_EXCEPTION_MSG = rb.getString("2420");
                WRITE_INT_METHOD_NOT_IMPLEMENTED_MSG = rb.getString("2430");
                WRITE_CONTEXT_METHOD_NOT_IMPLEMENTED_MSG =
                        rb.getString("2440");
                WSTRING_TOO_LARGE_MSG = rb.getString("2450");

                // The messages for event log, configuration references, bindings and policies take
                // keys "3000" to "3400".
                FAILED_TO_RESOLVE_IT_EVENTLOG_REF_MSG = rb.getString("3000");
                FAILED_TO_RESOLVE_IT_CONF_REF_MSG = rb.getString("3010");
                CLIENT_BINDING_LIST_CONFIG_VAR_NOTFOUND_MSG =
                        rb.getString("3020");
                SERVER_BINDING_LIST_CONFIG_VAR_NOTFOUND_MSG =
                        rb.getString("3030");
                // Key "3040"; the matching server-side field CHAR_INVALID_MSG reads "3170", so
                // client and server texts can diverge.
                INVALID_CHAR_MSG = rb.getString("3040");
                IN_CLIENT_BINDING_MSG = rb.getString("3050");
                GET_RESPONDSE_NOT_IMPLEMENTED_MSG = rb.getString("3060");
                POLL_RESPONSE_NOT_IMPLEMENTED_MSG = rb.getString("3070");
                SEND_DEFERRED_NOT_IMPLEMENTED_MSG = rb.getString("3080");
                MAX_FORWARDS_POLICY_VALUE_MSG = rb.getString("3090");
                MAX_REBINDS_POLICY_VALUE_MSG = rb.getString("3100");
                MAX_RETRIES_POLICY_VALUE_MSG = rb.getString("3110");
                ATTEMPT_TO_BIND_TO_SHUTDOWN_ORB_MSG = rb.getString("3120");
                REBIND_MODE_NOT_TRANSPARENT_MSG = rb.getString("3130");
                CANT_ESTABLISH_BINDING_MSG = rb.getString("3140");
                EXCEEDING_FORWARDING_LIMIT_MSG = rb.getString("3150");
                REBIND_POLICY_VALIE_MSG = rb.getString("3160");
                CHAR_INVALID_MSG = rb.getString("3170");
                IN_SERVER_BINDING_MSG = rb.getString("3180");
                MISSING_INTERCEPTOR_NAME_MSG = rb.getString("3190");
                SYNC_SCOPE_POLICY_VALUE_MSG = rb.getString("3200");
                // The keys step from "3200" to "3300", "3310" and then "3400". getString matches
                // the exact string, so the size of the numeric step has no effect.
                NO_SLOT_AVAILABLE_MSG = rb.getString("3300");
                INVALID_SLOT_ID_MSG = rb.getString("3310");
                WORK_QUEUE_POLICY_MSG = rb.getString("3400");

                // The configuration messages take keys "4100" to "4300".
                CANT_READ_INCLUDE_FILE_MSG = rb.getString("4100");
                NO_CLASSPATH_SET_MSG = rb.getString("4200");
                EXCEPTION_READING_CONFIG_MSG = rb.getString("4210");
                // Keys "4220" and "4230" form one sentence around a file name. A translation of
                // one must keep its half of the quote pair, or the joined message shows an
                // unmatched quote.
                CANT_OPEN_ORB_CONFIG_FILE_MSG = rb.getString("4220");
                FOR_READING_MSG = rb.getString("4230");
                ERROR_PARSING_CONFIG_FILE_MSG = rb.getString("4240");
                CANT_WRITE_TO_FILE_CONFIG_MSG = rb.getString("4300");

                // The Any and typecode messages take keys "5000" to "5210", in declaration order.
                NO_CONTENTS_IN_ANY_MSG = rb.getString("5000");
                NO_TYPE_SET_MSG = rb.getString("5010");
                SELECTED_MEMBER_IS_NULL_MSG = rb.getString("5020");
                STREAMABLE_MUST_BE_GENERICSTREAMBLE_MSG = rb.getString("5030");
                STREAMABLE_IS_NULL_MSG = rb.getString("5040");
                INDEX_VALUE_IS_INVALID_MSG = rb.getString("5050");
                THIS_TYPECODE_SHOULDNT_HAVE_MEMBERS_MSG = rb.getString("5060");
                // TOO_MANY_NUMBERS_MSG reads "5070", while TOO_MANY_DIGITS_MSG with the same
                // default read "2400" earlier.
                TOO_MANY_NUMBERS_MSG = rb.getString("5070");
                TYPE_MISMATCH_MSG = rb.getString("5080");
                TYPECODE_DOES_NOT_CONTAIN_MEMBERS_MSG = rb.getString("5090");
                TYPECODE_DOES_NOT_HAVE_NAME_MSG = rb.getString("5100");
                TYPECODE_HAS_NO_VALID_REP_ID_MSG = rb.getString("5110");
                TYPECODE_DOES_NOT_REPRESENT_EXCEPTION_MSG =
                        rb.getString("5120");
                NO_MEMBERS_IN_TYPECODE = rb.getString("5130");
                TYPECODE_MUST_BE_FIXED_TYPE_MSG = rb.getString("5140");
                TYPECODE_VALUE_MUST_BE_VALUETYPE_MSG = rb.getString("5150");
                INVALID_TYPECODE_VALUE_MSG = rb.getString("5160");
                TYPECODE_MUST_BE_SEQ_ARRAY_STRING_OR_WSTRING_MSG =
                        rb.getString("5170");
                TYPECODE_MUST_BE_ALIAS_SEQ_OR_BIXED_VALUETYPE_MSG =
                        rb.getString("5180");
                TYPECODE_MUST_BE_STRUCT_UNION_EXCEP_OR_VALTYPE_MSG =
                        rb.getString("5190");
                TYPECODE_MUST_BE_STRUCT_UNION_EXCEP_ENUM_OR_VALTYPE_MSG =
                        rb.getString("5200");
                TYPECODE_MUST_BE_UNION_MSG = rb.getString("5210");

                // These two fields are declared under separate headings but read consecutive keys,
                // "6000" and "6010". FAILED_TO_LOCATE_THIS_PLUGIN_MSG ends with an opening bracket
                // and no closing one.
                FAILED_TO_LOCATE_THIS_PLUGIN_MSG = rb.getString("6000");
                INVALID_STATE_MACHINE_TRASITION_MSG = rb.getString("6010");

                // The pluggable protocol messages from ALREADY_COMPLETED_MSG to
                // TRAILING_DATA_IN_TAG_ORB_TYPE_MSG take keys "7000" to "7140".
                ALREADY_COMPLETED_MSG = rb.getString("7000");
                COMPONENT_FACTORY_ALREADY_REGISTERED_MSG =
                        rb.getString("7010");
                COMPONENT_FACTORY_NOT_FOUND_MSG = rb.getString("7020");
                ENDPOINT_ALREADY_ACTIVE_MSG = rb.getString("7030");
                INVALID_TAG_ENDPOINT_ID_POSITION_COMPONENT_MSG =
                        rb.getString("7040");
                MARSHAL_OCTETS_NOT_IMPLEMENTED_MSG = rb.getString("7050");
                OCTETS_NOT_IMPLEMENTED_MSG = rb.getString("7060");
                PROFILE_FACTORY_ALREADY_REGISTERED_MSG = rb.getString("7070");
                PROFILE_FACTORY_NOT_FOUND_MSG = rb.getString("7080");
                SERVICE_ALREADY_REGISTERED_MSG = rb.getString("7090");
                SERVICE_NOT_ALREADY_REGISTERED_MSG = rb.getString("7100");
                SERVICE_IS_NULL = rb.getString("7110");
                TRAILING_DATA_IN_TAG_CODE_SETS_MSG = rb.getString("7120");
                TRAILING_DATA_IN_TAG_JAVA_CODEBASE_MSG = rb.getString("7130");
                TRAILING_DATA_IN_TAG_ORB_TYPE_MSG = rb.getString("7140");

                // The generic stream messages take keys "8000" to "8220". Each must be present for
                // the DynAny and URL groups after it to be read at all.
                BAD_TYPECODE_WHEN_READING_DESCRIM_MSG = rb.getString("8000");
                CANT_USE_NATIVE_TYPE_WITH_GENSTEAMABLE_MSG =
                        rb.getString("8010");
                COMMIT_OCTET_NOT_USED_MSG = rb.getString("8020");
                COMPARE_OCTET_ARRAY_NOT_USED_MSG = rb.getString("8030");
                CURRENT_INDIRECTION_NOT_USED_MSG = rb.getString("8040");
                EMPTY_NOT_USED_MSG = rb.getString("8050");
                ENCAPSULATION_LENGTH_NOT_USED_MSG = rb.getString("8060");
                END_BLOCK_NOT_USED_MSG = rb.getString("8070");
                COLOCOUTSTREAM_FAILURE_MSG = rb.getString("8080");
                FLUSH_NOT_USED_MSG = rb.getString("8090");
                HASH_OCTET_ARRAY_NOT_USED_MSG = rb.getString("8100");
                NO_HELPER_AVAILABLE_BOXED_TYPE_MSG = rb.getString("8110");
                NO_LONG_DOUBLE_IN_JAVA_MSG = rb.getString("8120");
                PEEK_OCTET_NOT_USED_MSG = rb.getString("8130");
                PRINCIPAL_TYPE_HAS_NOT_BEEN_IMPLEMENTED_MSG =
                        rb.getString("8140");
                READ_METHOD_NOT_IMPLEMENTED_MSG = rb.getString("8150");
                READ_OCTET_SEQ_NC_NOT_USED_MSG = rb.getString("8160");
                READ_STREAMABLE_NOT_USED_MSG = rb.getString("8170");
                READ_STRING_NC_NOT_USED_MSG = rb.getString("8180");
                START_BLOCK_NOT_IMPLEMENTED_MSG = rb.getString("8190");
                START_OCTET_SEQ_NOT_USED_MSG = rb.getString("8200");
                VALUE_OF_STREAMABLE_IS_NULL_MSG = rb.getString("8210");
                WRITE_METHOD_NOT_IMPLEMENTED_MSG = rb.getString("8220");
                // The DynAny keys continue in the same try straight after "8220". A single missing
                // key in any earlier group therefore leaves this whole group in English.
                FAILED_TO_ACCESS_MEMBERS_MSG = rb.getString("9000");
                FAILED_TO_CHECK_SIZE_MSG = rb.getString("9010");
                FAILED_TO_COPY_DYNANY_INV_TYPE_MSG = rb.getString("9020");
                FAILED_TO_COPY_DYNANY_MSG = rb.getString("9030");
                FAILED_CREATE_DYNANYARR_INV_TC_MSG = rb.getString("9040");
                FAILED_TO_CREATE_DYNANYARR_INV_TC_MSG = rb.getString("9050");
                FAILED_TO_CREATE_DYNENUMIMPL_INV_TC_MSG =
                        rb.getString("9060");
                FAILED_CREATE_DYNANYENUM_INV_TC_MSG = rb.getString("9070");
                FAILED_TO_CREATE_DYNFIXED_INV_TC_MSG = rb.getString("9080");
                FAILED_TO_CREATE_DYNSEQ_INV_TC_MSG = rb.getString("9090");
                FAILED_TO_CREATE_DYSTRUCT_INV_TC_MSG = rb.getString("9100");
                FAILED_CREATE_DYNSTRUCT_BAD_ANY_TC_MSG = rb.getString("9110");
                FAILED_CREATING_DYNSTRUCT_INV_TC_MSG = rb.getString("9120");
                FAILED_TO_CREATE_DYNUNION_INV_TC_MSG = rb.getString("9130");
                FAILED_CREATE_DYNAUNION_BAD_ANY_TC_MSG = rb.getString("9140");
                FAILED_CREATE_DYNUNION_BAD_ANY_TC_MSG = rb.getString("9150");
                FAILED_TO_CREATE_DYNUNIONIMPL_INV_TC_MSG =
                        rb.getString("9160");
                FAILED_TO_CREATE_DYNVALUEIMPL_BAD_ANY_TC_MSG =
                        rb.getString("9170");
                FAILED_GET_ENUMVALU_FROM_DYNENUMIMPL_MSG =
                        rb.getString("9180");
                FAILED_GET_MEMBERNAME_FOR_DYNENUMIMPL_MSG =
                        rb.getString("9190");
                FAILED_READ_DYNANY_FROM_STREAM_MSG = rb.getString("9200");
                FAILED_READ_DYNSEQIMPL_FROM_STREAM_MSG =
                        rb.getString("9210");
                ENUM_VALUE_FOR_DYNEMUNIMPL_OUT_OF_RANGE_MSG =
                        rb.getString("9220");
                FAILED_SETMEMBERS_DYNSEQ_STRUCT_BAD_TC_MSG =
                        rb.getString("9230");
                FAILED_WRITE_DYNARRAY_IMPL_TO_STREAM_MSG =
                        rb.getString("9240");
                FAILED_WRITE_DYNSEQIMPL_TO_STREAM_MSG = rb.getString("9250");
                FAILED_WRITE_TO_STREAM_DYNANY_MSG = rb.getString("9260");
                CONTENTS_OF_DYNANY_DESTROYED_MSG = rb.getString("9270");
                DYNANY_CONTAINS_NO_LEGAL_VALUE_MSG = rb.getString("9280");
                DYNANY_DOES_NOT_CONTAIN_LEGAL_VALUE_MSG =
                        rb.getString("9290");
                // Fourth of the long double texts, with key "9300", alongside "2110", "2320" and
                // "8120".
                LONG_DOUBLE_NOT_IN_JAVA_MAPPING = rb.getString("9300");
                CANT_ACCESS_MEMBERS_OF_DYNSTUCTIMPL_BAD_TC =
                        rb.getString("9310");
                CANT_FIND_TRUE_TYPE_FOR_ALIAS_TC_MSG = rb.getString("9320");

                // Keys "9330" to "9400" cover the forwarding limit, Any streamable, system
                // exception, IOR and Object URL messages. Read last, they are the first to stay in
                // English when any earlier key is missing.
                EXCEEDED_INVOC_FORWARDING_LIM_MSG = rb.getString("9330");
                EXCEEDED_BINDING_FORWARDING_LIM_MSG = rb.getString("9340");
                ANY_CONTAINS_INVALID_STREAMABLE_MSG = rb.getString("9350");
                CANNOT_INSTANTIATE_SYSTEM_EXCEPTION_MSG = rb.getString("9360");
                CANNOT_UNMARSHAL_IOR_ENCAPSULATION_MSG = rb.getString("9370");
                URL_BAD_SCHEME_NAME_MSG = rb.getString("9380");
                URL_BAD_SCHEME_SPECIFIC_PART_MSG = rb.getString("9390");
                // Last assignment in the block: only when this lookup succeeds has every message
                // field declared above been replaced with bundle text.
                URL_OTHER_MSG = rb.getString("9400");
            } catch (MissingResourceException err) {
                // nothing to do here
            }
        }
    }
}
