/*
 * Renders a CORBA Any as indented text on a PrintStream. print_any writes a type line and a value
 * line, and print_any_contents produces the value. It first tries print_simple_any_contents, which
 * switches on the unaliased TypeCode kind for primitives, strings, nested anys, object references
 * and fixed. Anything else is wrapped in a DynAny from m_factory and narrowed to the first
 * matching constructed interface, whose printer recurses back into print_any_contents for each
 * element, member or boxed value. Only the two-argument constructor fills m_factory. A printer
 * built with the four-argument constructor can therefore show simple kinds only; for anything else
 * it prints an error line.
 */
package com.gallerel.it_genie.dynany;

import java.io.PrintStream;
import java.math.BigDecimal;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.ORB;
import org.omg.CORBA.ORBPackage.InvalidName;
import org.omg.CORBA.Principal;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.TypeCodePackage.BadKind;
import org.omg.CORBA.ValueBaseHelper;
import org.omg.CORBA.portable.ValueBase;
import org.omg.DynamicAny.DynAny;
import org.omg.DynamicAny.DynAnyFactory;
import org.omg.DynamicAny.DynAnyFactoryHelper;
import org.omg.DynamicAny.DynAnyFactoryPackage.InconsistentTypeCode;
import org.omg.DynamicAny.DynAnyPackage.InvalidValue;
import org.omg.DynamicAny.DynArray;
import org.omg.DynamicAny.DynArrayHelper;
import org.omg.DynamicAny.DynEnum;
import org.omg.DynamicAny.DynEnumHelper;
import org.omg.DynamicAny.DynSequence;
import org.omg.DynamicAny.DynSequenceHelper;
import org.omg.DynamicAny.DynStruct;
import org.omg.DynamicAny.DynStructHelper;
import org.omg.DynamicAny.DynUnion;
import org.omg.DynamicAny.DynUnionHelper;
import org.omg.DynamicAny.DynValue;
import org.omg.DynamicAny.DynValueBox;
import org.omg.DynamicAny.DynValueBoxHelper;
import org.omg.DynamicAny.DynValueHelper;
import org.omg.DynamicAny.NameValuePair;

/**
 * Holds no per-call state beyond the factory, so one instance can print any number of Any values
 * in turn.
 */
public class IT_PrintAny {

    /**
     * Set only by the four-argument constructor; every printing method takes its Any and stream as
     * parameters instead.
     */
    Any m_any;
    ORB m_orb;

    int m_indent; // The initial indent offset.
    String m_indent_string; // The indent string.
    /**
     * Stays null unless the two-argument constructor resolves the ORB's "DynAnyFactory" reference;
     * print_any_contents tests it before creating any DynAny.
     */
    DynAnyFactory m_factory = null;

    // ------------------------------------------------------------
    public IT_PrintAny(Any an_any, ORB an_orb, int an_indent, String an_indent_string) {

	m_any = an_any;
	m_orb = an_orb;
	m_indent = an_indent;
	m_indent_string = an_indent_string;
    }

    public IT_PrintAny(ORB an_orb, String an_indent_string) {

	m_indent_string = an_indent_string;
	try {
	    // If the ORB has no "DynAnyFactory" initial reference, InvalidName is swallowed and
	    // m_factory stays null; construction still succeeds.
	    m_factory = DynAnyFactoryHelper.narrow(an_orb.resolve_initial_references("DynAnyFactory"));
	} catch (InvalidName expt) { }
	// A null indent string falls back to four spaces.
	if (m_indent_string == null) {m_indent_string = new String("    "); }
    }

    // ------------------------------------------------------------
    public String printIndent(int level) {

	StringBuffer str = new StringBuffer("");

	for (int i = 0; i < level; i++) {
	    str.append("  ");
	}
	return str.toString();
    }

    // ------------------------------------------------------------
    public void print_any(PrintStream outfp, Any an_any, int level) {

	// The type line uses a fixed level 1 for print_typecode, while the value is indented one level
	// deeper than the opening line.
	outfp.println(printIndent(level) + "any { ");
	outfp.print(printIndent(level + 1) + "type = ");
	print_typecode(outfp, an_any.type(), 1);

	outfp.print(printIndent(level + 1) + "value = ");
	print_any_contents(outfp, an_any, level + 1);

	outfp.println(printIndent(level) + "}");
    }


    /**
     * Simple kinds are tried before the factory check, so primitives print even when no
     * DynAnyFactory exists. When none of the seven narrows matches, the BAD_PARAM thrown at the
     * end is not caught here; only InconsistentTypeCode is, so callers such as print_dyn_struct
     * see it.
     */
    public void print_any_contents(PrintStream outfp, Any an_any, int level) {
	DynAny dyn_any = null;
	try {
	    boolean is_simple_type = print_simple_any_contents(outfp, an_any, level);

	    if (is_simple_type) {
		return;
	    }

	    TypeCode any_tc = an_any.type();
	    // Without a factory the constructed value cannot be walked, so only its TypeCode kind and
	    // id are reported and the method returns normally.
	    if (m_factory == null) {
		outfp.println("<ERROR: No DynAnyFactory, cannot print ");
		print_typecode(outfp, any_tc, 1);
		outfp.println(".>");
		return;
	    }

	    // For each of the DynAny Types, try to print it:
	    dyn_any = m_factory.create_dyn_any(an_any);

	    // Each narrow either returns null or throws BAD_PARAM when the DynAny is not of that kind
	    // (NO_IMPLEMENT where the API's LocalObject._is_a refuses), so all move on to the next
	    // candidate. The order only matters for speed, since one DynAny matches at most one of
	    // these interfaces.
	    try {
		DynStruct dyn_struct = DynStructHelper.narrow(dyn_any);
		if (dyn_struct != null) {print_dyn_struct(outfp, dyn_struct, level); return; }
	    } catch (BAD_PARAM e) { } catch (NO_IMPLEMENT e) { }
	    try {
		DynUnion dyn_union = DynUnionHelper.narrow(dyn_any);
		if (dyn_union != null) {print_dyn_union(outfp, dyn_union, level); return; }
	    } catch (BAD_PARAM e) { } catch (NO_IMPLEMENT e) { }
	    try {
		DynEnum dyn_enum = DynEnumHelper.narrow(dyn_any);
		if (dyn_enum != null) {print_dyn_enum(outfp, dyn_enum, level); return; }
	    } catch (BAD_PARAM e) { } catch (NO_IMPLEMENT e) { }
	    try {
		DynSequence dyn_seq = DynSequenceHelper.narrow(dyn_any);
		if (dyn_seq != null) {print_dyn_sequence(outfp, dyn_seq, level); return; }
	    } catch (BAD_PARAM e) { } catch (NO_IMPLEMENT e) { }
	    try {
		DynArray dyn_array = DynArrayHelper.narrow(dyn_any);
		if (dyn_array != null) {print_dyn_array(outfp, dyn_array, level); return; }
	    } catch (BAD_PARAM e) { } catch (NO_IMPLEMENT e) { }
	    try {
		DynValue dyn_value = DynValueHelper.narrow(dyn_any);
		if (dyn_value != null) {print_dyn_value(outfp, dyn_value, level); return; }
	    } catch (BAD_PARAM e) { } catch (NO_IMPLEMENT e) { }
	    try {
		DynValueBox dyn_valuebox = DynValueBoxHelper.narrow(dyn_any);
		if (dyn_valuebox != null) {print_dyn_value_box(outfp, dyn_valuebox, level); return; }
	    } catch (BAD_PARAM e) { } catch (NO_IMPLEMENT e) { }
	    
	    // Finally if all else fails... throw a BAD_PARAM
	    throw new BAD_PARAM();

	} catch (InconsistentTypeCode e) {
	    // Reached when create_dyn_any cannot build a DynAny for this TypeCode; the message is
	    // printed and the caller carries on with the next element.
	    outfp.println(printIndent(level) + "<ERROR:Cannot print ");
	    print_typecode(outfp, an_any.type(), 1);
	    outfp.println(", " + e + ".>");
	    return;
	}
    }

    public void print_boolean(PrintStream outfp, boolean a_boolean, int level) {

	outfp.println(printIndent(level) + "boolean: " + a_boolean);
    }

    public void print_char(PrintStream outfp, char a_char, int level) {

	outfp.println(printIndent(level) + "char: " + a_char);
    }

    public void print_double(PrintStream outfp, double a_double, int level) {

	outfp.println(printIndent(level) + "double: " + a_double);
    }

    /**
     * Element type and length come from the unaliased array TypeCode, because an alias TypeCode's
     * content_type would be the aliased type rather than the element type.
     */
    public void print_dyn_array(PrintStream outfp, DynArray dyn_array, int level) {

	String mem_name = null;
	DynAny mem_dyn_any = null;
	TypeCode arr_tc = null;
	int     arr_length = 0;

	try {
	    // Element type and length of the array
	    TypeCode base_type = unalias_tc(dyn_array.type());
	    arr_tc = base_type.content_type();
	    arr_length = base_type.length();
	} catch (BadKind e) { 
	    outfp.println("Caught an unexpected exception : " + e.toString());
	}

	// get_elements yields one Any per element, in index order.
	Any [] array_anys = dyn_array.get_elements();

	// Only the element kind name is shown, so an array of three longs prints "array long[3] ".
	outfp.println("array " + tckind_to_string(arr_tc.kind().value()) + "[" + arr_length + "] ");
	if (array_anys.length == 0) {
	    outfp.println("{ }");
	    return;
	}

	outfp.println("{");
	int i = 0;
	// Each index line ends with a newline and the element's contents follow on the next line, one
	// level deeper.
	for (int inx = 0; inx < array_anys.length; inx++) {
	    outfp.println(printIndent(level + 1) + "[" + inx + "] = ");
	    print_any_contents(outfp, array_anys[inx], level + 1);
	}
	outfp.println(printIndent(level) + "}");
    }

    public void print_dyn_enum(PrintStream outfp, DynEnum dyn_enum, int level) {

	// get_as_string returns the enumerator's name; no indentation is added.
	outfp.println(dyn_enum.get_as_string());

    }

    /**
     * Mirrors print_dyn_array, except that a sequence length is a bound rather than a fixed size.
     */
    public void print_dyn_sequence(PrintStream outfp, DynSequence dyn_seq, int level) {

	String mem_name = null;
	DynAny mem_dyn_any = null;
	TypeCode seq_tc = null;
	int     seq_bound = 0;

	try {
	    // Element type and bound of the sequence
	    TypeCode base_type = unalias_tc(dyn_seq.type());
	    seq_tc = base_type.content_type();
	    // For a sequence TypeCode, length() is the bound, and 0 means unbounded.
	    seq_bound = base_type.length();
	} catch (BadKind e) { 
	    outfp.println("Caught an unexpected exception : " + e.toString());
	}

	Any [] sequence_anys = dyn_seq.get_elements();

	outfp.println("sequence<" + tckind_to_string(seq_tc.kind().value()));
	// Only bounded sequences show their bound. Because each part uses println, sequence<long,10>
	// prints "sequence<long", ", 10" and "> " on three separate lines.
	if (seq_bound > 0) {
	    outfp.println(", " + seq_bound);
	}
	outfp.println("> ");

	if (sequence_anys.length == 0) {
	    outfp.println("{ }");
	    return;
	}

	outfp.println("{");
	int i = 0;
	for (int inx = 0; inx < sequence_anys.length; inx++) {
	    outfp.println(printIndent(level + 1) + "[" + inx + "] = ");
	    print_any_contents(outfp, sequence_anys[inx], level + 1);
	}
	outfp.println(printIndent(level) + "}");
    }


    /**
     * Handles both structs and exceptions, since a DynAny for an exception TypeCode also narrows
     * to DynStruct.
     */
    public void print_dyn_struct(PrintStream outfp, DynStruct dyn_struct, int level) {

	String mem_name = null;
	DynAny mem_dyn_any = null;
	TypeCode tc = null;
	boolean is_exception = false;

	try {
	    // Name of the structure
	    tc = unalias_tc(dyn_struct.type());
	    mem_name = tc.name();
	} catch (BadKind e) { outfp.println("Caught an unexpection exception : " + e.toString()); }

	// The kind is tested on the unaliased TypeCode, so an alias of an exception type is still
	// labelled "exception".
	if (tc.kind().value() == TCKind._tk_except) {
	    is_exception = true;
	}

	try {
	    NameValuePair [] members = dyn_struct.get_members();

	    outfp.print(printIndent(level));

	    outfp.println((is_exception?"exception ":"struct ") + mem_name);
	    if (members.length == 0) {
		outfp.print(printIndent(level) + " { }");
		return;
	    }
	    outfp.println(printIndent(level) + "{");
	    int i = 0;
	    for (int inx = 0; inx < members.length; inx++) {
		outfp.println(printIndent(level + 1) + members[inx].id + " = ");
		// Member values are printed two levels deeper than the struct, one more than array or
		// sequence elements.
		print_any_contents(outfp, members[inx].value, level + 2);
	    }
	    outfp.println(printIndent(level) + "}");
	} catch (Exception ex) {
	    outfp.println("Caught an unexpected exception : " + ex.toString());
	}
    }


    public void print_dyn_union(PrintStream outfp, DynUnion dyn_union, int level) {

	try {
	    // name() is read from the unaliased TypeCode; on BadKind, the handler below prints the
	    // exception and skips the whole union.
	    String mem_name = unalias_tc(dyn_union.type()).name();

	    outfp.println("union " + mem_name + " switch (" + 
			  tckind_to_string(dyn_union.discriminator_kind().value()) + ") {");

	    outfp.println("_d = ");
	
	    // The discriminator DynAny is turned back into an Any so that it goes through the same
	    // simple-or-constructed dispatch as any other value.
	    print_any_contents(outfp, dyn_union.get_discriminator().to_any(), level + 1);

	    // Only print a member if one is active.
	    if (!dyn_union.has_no_active_member()) {
		String member_name = dyn_union.member_name(); // remember the member's name
		Any member_any = dyn_union.member().to_any();

		outfp.println(printIndent(level + 1) + member_name + " = ");
		print_any_contents(outfp, member_any, level + 1);
	    }
            outfp.println(printIndent(level) + "}");
        } catch (org.omg.CORBA.TypeCodePackage.BadKind ex) {
            outfp.println("Caught an unexpected exception : " + ex.toString());
        } catch (InvalidValue ex) {
            outfp.println("Caught an unexpected exception : " + ex.toString());
        }
    }

    /**
     * Unlike the struct printer, this method catches BadKind only around the name and member
     * lookup; everything else goes to the outer handler.
     */
    public void print_dyn_value(PrintStream outfp, DynValue dyn_value, int level) {

	try {
	    String mem_name = null;
	    NameValuePair[] members = null;
	    
	    try {
		TypeCode tc = unalias_tc(dyn_value.type());
		mem_name = tc.name();
		members = dyn_value.get_members();
	    } catch (BadKind e) { 
		outfp.println("Caught an unexpected exception :" + e.toString()); 
	    }

	    outfp.println("valuetype " + mem_name);

	    if (members.length == 0) {
		outfp.println("{ }");
		return;
	    }
	    outfp.println("{"); 
	    
	    int inx = 0;
	    for (inx = 0; inx < members.length; inx++) {
		outfp.println(printIndent(level + 1) + members[inx].id + " = ");
		print_any_contents(outfp, members[inx].value, level + 1);
	    }
	    outfp.println(printIndent(level) + "}");
	    
	} catch (Throwable undeclared) {
	    // The outer handler passes every exception through unchanged, including checked ones from
	    // the DynValue calls, without adding a throws clause.
	    throw rethrow(undeclared);
	}
    }


    /**
     * Prints the box's type name, then the boxed content as an ordinary Any one level deeper.
     */
    public void print_dyn_value_box(PrintStream outfp, DynValueBox dyn_box, int level) {

	try {
	    String mem_name = null;
	    
	    try {
		mem_name = unalias_tc(dyn_box.type()).name();
	    } catch (BadKind e) { 
		outfp.println("Caught an unexpected exception :" + e.toString()); 
	    }

	    outfp.println("boxed value " + mem_name + " = ");
	    
	    print_any_contents(outfp, dyn_box.get_boxed_value(), level+1);
	    
	} catch (Throwable undeclared) {
	    // Same pass-through as in print_dyn_value: any exception leaves unchanged and undeclared.
	    throw rethrow(undeclared);
	}
    }


    public void print_fixed(PrintStream outfp, BigDecimal a_fixed, int level) {

	outfp.println(printIndent(level) + "Fixed: " + a_fixed);
    }

    public void print_float(PrintStream outfp, float a_float, int level) {

        outfp.println(printIndent(level) + "float: " + a_float);
    }

    public void print_long(PrintStream outfp, int a_long, int level)  {

	outfp.println(printIndent(level) + "long: " + a_long);
    }

    public void print_longlong(PrintStream outfp, long a_longlong, int level) {
        
	outfp.println(printIndent(level) + "longlong: " + a_longlong);
    }

    /**
     * A non-nil reference is shown by the first repository id from its ObjectImpl type list; a
     * null reference prints "<nil>".
     */
    public void print_object(PrintStream stream, org.omg.CORBA.Object an_obj, int level) {

	stream.println("objref {");
	if (an_obj == null) {
	    stream.println(printIndent(level + 1) + "<nil>");
	}
	else {
	    stream.println(printIndent(level + 1) +
			   ((org.omg.CORBA.portable.ObjectImpl)an_obj)._ids()[0]);
	}
	stream.println(printIndent(level) + "} // end of objref");
    }

    public void print_octet(PrintStream outfp, byte a_octet, int level)  {

	// Returns silently on a null stream; none of the other printers make this check.
	if (outfp == null) {return; }
        // Widening to long keeps the sign, so an octet with all bits set prints as -1.
        outfp.println(printIndent(level) + "octet: " + (long)a_octet);
    }

    /**
     * Each byte of the principal's name goes through print_octet at level 1, with "," lines
     * between bytes; an empty name prints only the braces.
     */
    public void print_principal(PrintStream stream, Principal principal, int level) {
	stream.println("org.omg.CORBA.Principal: {");
	if (principal.name().length > 0) {
	    print_octet(stream, principal.name()[0], 1);
	    int i = 1;
	    for (i = 1; i < principal.name().length; i++) {
		stream.println(",");
		print_octet(stream, principal.name()[i], 1);
	    }
	}
	stream.println("}");
    }


    public void print_short(PrintStream outfp, short a_short, int level) {

	outfp.println(printIndent(level) + "short: " + a_short);
    }


    /**
     * Returns true when it has printed the value itself, and false for kinds it does not handle,
     * so print_any_contents goes on to the DynAny path. The switch uses the unaliased kind, so an
     * alias of long prints as long. Each case writes its label, then calls the typed printer at
     * level 1 on the same line. For example, level 2 with long 5 gives "    long =   long: 5".
     */
    boolean print_simple_any_contents(PrintStream outfp, Any a_any, int level) {

	try {
	    Any an_any;
	    short  short_val;
	    int    long_val;
	    short  ushort_val;
	    int    ulong_val;
	    float  float_val;
	    double double_val;
	    boolean boolean_val2;
	    char    char_val;
	    byte   octet_val;
	    Principal principal_val;
	    org.omg.CORBA.Object objref_val;
	    String  string_val;
	    long    longlong_val;
	    long    ulonglong_val;
	    char    wchar_val;
	    String  wstring_val;
	    BigDecimal fixed_val;

	    TypeCode tc = a_any.type();

	    // Returning true here stops print_any_contents from passing a null TypeCode to the
	    // factory.
	    if (tc == null) {
		outfp.println(printIndent(level) + "any<nil TypeCode!>");
		return true;
	    }

	    switch (unalias_tc(tc).kind().value()) {

	    case TCKind._tk_null:
		outfp.println(printIndent(level) + "any<null>");
		return true;

	    case TCKind._tk_short:
		short_val = a_any.extract_short();
		outfp.print(printIndent(level) + "short = ");
		print_short(outfp, short_val, 1);
		return true;

	    case TCKind._tk_long:
		long_val = a_any.extract_long();
		outfp.print(printIndent(level) + "long = ");
		print_long(outfp, long_val, 1);
		return true;

	    // Java has no unsigned types, so unsigned values arrive in signed holders and print as
	    // stored: an unsigned short of 65535 shows as -1.
	    case TCKind._tk_ushort:
		ushort_val = a_any.extract_ushort();
		outfp.print(printIndent(level) + "unsigned short = ");
		print_ushort(outfp, ushort_val, 1);
		return true;

	    case TCKind._tk_ulong:
		ulong_val = a_any.extract_ulong();
		outfp.print(printIndent(level) + "unsigned long = ");
		print_ulong(outfp, ulong_val, 1);
		return true;

	    case TCKind._tk_float:
		float_val = a_any.extract_float();
		outfp.print(printIndent(level) + "float = ");
		print_float(outfp, float_val, 1);
		return true;

	    case TCKind._tk_double:
		double_val = a_any.extract_double();
		outfp.print(printIndent(level) + "double = "); 
		print_double(outfp, double_val, 1);
		return true;

	    case TCKind._tk_boolean:
		boolean_val2 = a_any.extract_boolean();
		outfp.print(printIndent(level) + "boolean = ");
		print_boolean(outfp, boolean_val2, 1);
		return true;

	    case TCKind._tk_char:
		char_val = a_any.extract_char();
		outfp.print(printIndent(level) + "char = ");
		print_char(outfp, char_val, 1);
		return true;

	    case TCKind._tk_octet:
		octet_val = a_any.extract_octet();
		outfp.print(printIndent(level) + "octet = ");
		print_octet(outfp, octet_val, 1);
		return true;

	    case TCKind._tk_any:
		// A nested any is printed in full through print_any, at level 1 rather than relative to
		// the current level.
		an_any = a_any.extract_any();
		outfp.print(printIndent(level) + "any = ");
		print_any(outfp, an_any, 1);
		return true;
	    
	    case TCKind._tk_Principal:
		principal_val = a_any.extract_Principal();
		outfp.println(printIndent(level) + "Principal = ");
		print_principal(outfp, principal_val, level + 1);
		outfp.println(printIndent(level) + "} // end of Principal");
		return true;
	    
	    case TCKind._tk_objref:
		objref_val = a_any.extract_Object();
		outfp.print(printIndent(level) + "Object = ");
		print_object(outfp, objref_val, level + 1);
		return true;

	    case TCKind._tk_string:
		string_val = a_any.extract_string();
		outfp.print(printIndent(level) + "string = ");
		print_string(outfp, string_val, 1);
		return true;

	    case TCKind._tk_longlong:
		longlong_val = a_any.extract_longlong();
		outfp.print(printIndent(level) + "long long = ");
		print_longlong(outfp, longlong_val, 1);
		return true;

	    case TCKind._tk_ulonglong:
		ulonglong_val = a_any.extract_ulonglong();
		outfp.print(printIndent(level) + "unsigned long long = ");
		print_ulonglong(outfp, ulonglong_val, 1);
		return true;

	    case TCKind._tk_wchar:
		wchar_val = a_any.extract_wchar();
		outfp.print(printIndent(level) + "char = ");
		print_wchar(outfp, wchar_val, 1);
		return true;

	    case TCKind._tk_wstring:
		wstring_val = a_any.extract_wstring();
		outfp.print(printIndent(level) + "string = ");
		print_wstring(outfp, wstring_val, 1);
		return true;

	    case TCKind._tk_fixed:
		fixed_val = a_any.extract_fixed();
		outfp.print(printIndent(level) + "fixed = ");
		print_fixed(outfp, fixed_val, 1);
		outfp.println(printIndent(level) + "} // end of fixed");
		return true;

	    // Structs, unions, enums, sequences, arrays, value types and any other unhandled kinds
	    // return false here.
	    default: return false;
	    }
	} finally { }
    }


    public void print_string(PrintStream outfp, String a_string, int level) {

	outfp.println(printIndent(level) + "string: " + a_string);
    }

    /**
     * Every TypeCode gets its kind line. The id line follows only when id() succeeds, because
     * BadKind for kinds without a repository id, such as long, is ignored.
     */
    public void print_typecode(PrintStream stream, TypeCode tc, int level) {

	String b = tckind_to_string(tc.kind().value());
	stream.println(printIndent(level) + "typecode: " + b);
	try {
	    String id = tc.id();
	    
	    // The id is printed without indentation, on its own line.
	    stream.println("{" + id + "}");
	} catch (BadKind ignored) { }
    }


    public void print_ulong(PrintStream outfp, int a_ulong, int level) {

	outfp.println(printIndent(level) + "ulong: " + a_ulong);
    }

    public void print_ulonglong(PrintStream outfp, long a_ulonglong, int level) {

	outfp.println(printIndent(level) + "ulonglong: " + a_ulonglong);
    }

    public void print_ushort(PrintStream outfp, short a_ushort, int level) {

	outfp.println(printIndent(level) + "ushort: " + a_ushort);
    }

    /**
     * ORB.init() with no arguments returns the singleton ORB, used here only as an Any factory.
     * The value is inserted as a ValueBase and printed through the usual dispatch.
     */
    public void print_value(PrintStream stream, ValueBase vb, int level) {

	// A real value.
	Any an_any = ORB.init().create_any();
	ValueBaseHelper.insert(an_any, vb);
	
	print_any_contents(stream, an_any, level);
    }

    public void print_wchar(PrintStream outfp, char a_wchar, int level) {

	// wchar_to_string turns the single character into a one-character string inside L'...' quotes.
	outfp.println(printIndent(level) + "wchar: " + "L'" + wchar_to_string(a_wchar) + "'");
    }

    public void print_wstring(PrintStream outfp, String a_wstring, int level) {

	outfp.print(printIndent(level) + "wstring: L\"");
	// Writes the string one character at a time between L"..." quotes.
	for (int inx = 0; inx < a_wstring.length(); inx++) {
	    outfp.print(a_wstring.charAt(inx));
	}
	outfp.println("\"");
    }

    /**
     * Maps a TCKind integer to its display name; any value not listed yields
     * "<invalid_type_kind>". The position of default has no effect, since each case breaks.
     */
    String tckind_to_string (int kind) {

	String b = new String("<invalid_type_kind>");
	switch (kind) {
	default: break;
	case TCKind._tk_null: b = "null"; break; 
	case TCKind._tk_void: b = "void"; break; 
	case TCKind._tk_short: b = "short"; break; 
	case TCKind._tk_long: b = "long"; break; 
	case TCKind._tk_ushort: b = "ushort"; break; 
	case TCKind._tk_ulong: b = "ulong"; break; 
	case TCKind._tk_float: b = "float"; break; 
	case TCKind._tk_double: b = "double"; break; 
	case TCKind._tk_boolean: b = "boolean"; break; 
	case TCKind._tk_char: b = "char"; break; 
	case TCKind._tk_octet: b = "octet"; break; 
	case TCKind._tk_any: b = "any"; break; 
	case TCKind._tk_TypeCode: b = "TypeCode"; break; 
	case TCKind._tk_Principal: b = "Principal"; break; 
	case TCKind._tk_objref: b = "objref"; break; 
	case TCKind._tk_struct: b = "struct"; break; 
	case TCKind._tk_union: b = "union"; break; 
	case TCKind._tk_enum: b = "enum"; break; 
	case TCKind._tk_string: b = "string"; break; 
	case TCKind._tk_sequence: b = "sequence"; break; 
	case TCKind._tk_array: b = "array"; break; 
	case TCKind._tk_alias: b = "alias"; break;  
	case TCKind._tk_except: b = "except"; break; 
	case TCKind._tk_longlong: b = "longlong"; break;
	case TCKind._tk_ulonglong: b = "ulonglong"; break;
	case TCKind._tk_wchar: b = "wchar"; break;
	case TCKind._tk_wstring: b = "wstring"; break;
	case TCKind._tk_fixed: b = "fixed"; break;
	case TCKind._tk_value: b = "value"; break;
	case TCKind._tk_value_box: b = "value_box"; break;
	case TCKind._tk_native: b = "native"; break; 
	case TCKind._tk_abstract_interface: b = "abstract_interface"; break;
	}
	return b;
    }

    public static String wchar_to_string(char data) {

	final String str = new Character(data).toString();
	return str;
    }

    /**
     * Follows content_type until the kind is no longer tk_alias, so an alias of an alias of long
     * resolves to long. A non-alias TypeCode comes back unchanged. On BadKind, the TypeCode
     * reached so far is returned.
     */
    public TypeCode unalias_tc(TypeCode type_code) {
        TypeCode the_tc = type_code;
        try {
            while ( the_tc.kind() == TCKind.tk_alias ) {
                the_tc = the_tc.content_type();
            }
        } catch (org.omg.CORBA.TypeCodePackage.BadKind ex) {
            System.out.println("Caught exception in unalias_tc :" + ex.toString());
        }
        return the_tc;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
	// T is inferred as RuntimeException at each call site, and Java erases the cast, so the
	// original throwable propagates as is. Callers write "throw rethrow(...)" to end their own
	// control flow, since this method never returns.
	throw (T) thrown;
    }

};
