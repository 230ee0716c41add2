package com.gallerel.corba.art.dynany;

import com.gallerel.corba.IT_Activation.ProcessPackage.StateValue;
import com.gallerel.corba.IT_Activation.ProcessPackage.StateValueHelper;
import com.gallerel.corba.IT_Config.ConfigListHelper;
import com.gallerel.corba.IT_License.LicenseEntry;
import com.gallerel.corba.IT_License.LicenseEntryHelper;
import com.gallerel.corba.TestLicence;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.UnionMember;
import org.omg.DynamicAny.DynAny;
import org.omg.DynamicAny.DynAnyFactory;
import org.omg.DynamicAny.DynAnyFactoryHelper;
import org.omg.DynamicAny.DynAnyPackage.TypeMismatch;
import org.omg.DynamicAny.DynEnum;
import org.omg.DynamicAny.DynEnumHelper;
import org.omg.DynamicAny.DynSequence;
import org.omg.DynamicAny.DynSequenceHelper;
import org.omg.DynamicAny.DynStruct;
import org.omg.DynamicAny.DynStructHelper;
import org.omg.DynamicAny.DynUnion;
import org.omg.DynamicAny.DynUnionHelper;

import static org.junit.Assert.*;

/**
 * DynAny through the ORB's DynAnyFactory.
 */
public class DynAnyTest
{
    private static ORB sm_orb;
    /**
     * The factory comes from the ORB's initial references, not from a Helper constructor.
     */
    private static DynAnyFactory sm_factory;

    @BeforeClass
    public static void boot() throws Exception
    {
        TestLicence.grant();
        sm_orb = ORB.init(TestLicence.args("local.dynany"), null);
        sm_factory = DynAnyFactoryHelper.narrow(sm_orb.resolve_initial_references("DynAnyFactory"));
    }

    @AfterClass
    public static void destroy()
    {
        sm_orb.destroy();
    }

    @Test
    public void struct() throws Exception
    {
        Any any = sm_orb.create_any();
        LicenseEntryHelper.insert(any, new LicenseEntry("app", "feature", "host", "linux", 7, 2, 1,
                                                        "2030/01/31", "T9", new byte[] { 4, 5 }));
        DynStruct dyn = DynStructHelper.narrow(sm_factory.create_dyn_any(any));
        // LicenseEntry has ten members, one per constructor argument.
        assertEquals(10, dyn.component_count());
        // A new DynStruct's cursor is on the first member.
        assertEquals("application_id", dyn.current_member_name());
        assertEquals("feature", dyn.get_members()[1].value.extract_string());
        // seek is zero-based, so 4 is the fifth member.
        assertTrue(dyn.seek(4));
        assertEquals("policies", dyn.current_member_name());
        assertEquals(7, dyn.get_long());
        // The insert writes at the cursor. The next member is reached by an explicit seek, not by
        // advancing.
        dyn.insert_long(9);
        dyn.seek(1);
        dyn.insert_string("other");
        // to_any keeps every member that was not touched.
        LicenseEntry back = LicenseEntryHelper.extract(dyn.to_any());
        assertEquals(9, back.policies);
        assertEquals("other", back.feature_id);
        assertEquals("app", back.application_id);
        assertArrayEquals(new byte[] { 4, 5 }, back.lkey);
        try
        {
            dyn.seek(4);
            // The cursor is on the long member "policies", so a string insert throws TypeMismatch.
            dyn.insert_string("not a long");
            fail("a string went into a long member");
        }
        catch (TypeMismatch expected)
        {
        }
    }

    @Test
    public void sequence() throws Exception
    {
        Any any = sm_orb.create_any();
        ConfigListHelper.insert(any, new String[] { "a", "b" });
        DynSequence dyn = DynSequenceHelper.narrow(sm_factory.create_dyn_any(any));
        assertEquals(2, dyn.get_length());
        // Growing from 2 to 3 adds one element, which is then set through seek(2).
        dyn.set_length(3);
        dyn.seek(2);
        dyn.insert_string("c");
        // seek(0) returns to the first element to read it back.
        dyn.seek(0);
        assertEquals("a", dyn.get_string());
        assertArrayEquals(new String[] { "a", "b", "c" }, ConfigListHelper.extract(dyn.to_any()));
    }

    @Test
    public void enumeration() throws Exception
    {
        Any any = sm_orb.create_any();
        StateValueHelper.insert(any, StateValue.DIED);
        DynEnum dyn = DynEnumHelper.narrow(sm_factory.create_dyn_any(any));
        assertEquals("DIED", dyn.get_as_string());
        dyn.set_as_string("RUNNING");
        // get_as_ulong gives the enum's ordinal, which is the generated _RUNNING constant.
        assertEquals(StateValue._RUNNING, dyn.get_as_ulong());
        assertEquals(StateValue.RUNNING, StateValueHelper.extract(dyn.to_any()));
    }

    /**
     * Builds a long DynAny holding value, for use as a union discriminator.
     */
    private static DynAny discriminator(int value) throws Exception
    {
        DynAny discriminator =
            sm_factory.create_dyn_any_from_type_code(sm_orb.get_primitive_tc(TCKind.tk_long));
        discriminator.insert_long(value);
        return discriminator;
    }

    @Test
    public void union() throws Exception
    {
        Any one = sm_orb.create_any();
        one.insert_long(1);
        Any two = sm_orb.create_any();
        two.insert_long(2);
        TypeCode tc = sm_orb.create_union_tc("IDL:test/U:1.0", "U",
            sm_orb.get_primitive_tc(TCKind.tk_long),
            new UnionMember[] {
                new UnionMember("number", one, sm_orb.get_primitive_tc(TCKind.tk_double), null),
                new UnionMember("text", two, sm_orb.create_string_tc(0), null) });
        DynUnion dyn = DynUnionHelper.narrow(sm_factory.create_dyn_any_from_type_code(tc));
        // Discriminator 2 matches the "text" label, which makes that member active.
        dyn.set_discriminator(discriminator(2));
        assertEquals("text", dyn.member_name());
        dyn.member().insert_string("hello");
        Any value = dyn.to_any();
        DynUnion copy = DynUnionHelper.narrow(sm_factory.create_dyn_any(value));
        assertEquals(2, copy.get_discriminator().get_long());
        assertEquals("hello", copy.member().get_string());
        // Moving to label 1 swaps the active member to "number", whose type is double.
        dyn.set_discriminator(discriminator(1));
        assertEquals("number", dyn.member_name());
        dyn.member().insert_double(0.25);
        assertEquals(0.25, DynUnionHelper.narrow(sm_factory.create_dyn_any(dyn.to_any()))
                     .member().get_double(), 0d);
        try
        {
            // The active member is now a double, so a string is refused.
            dyn.member().insert_string("no double");
            fail("a string went into a double member");
        }
        catch (TypeMismatch expected)
        {
        }
    }

    @Test
    public void unionWithTheDefaultFirst() throws Exception
    {
        // An octet 0 label marks a member as the default case.
        Any other = sm_orb.create_any();
        other.insert_octet((byte)0);
        Any one = sm_orb.create_any();
        one.insert_long(1);
        TypeCode tc = sm_orb.create_union_tc("IDL:test/D:1.0", "D",
            sm_orb.get_primitive_tc(TCKind.tk_long),
            new UnionMember[] {
                new UnionMember("other", other, sm_orb.create_string_tc(0), null),
                new UnionMember("number", one, sm_orb.get_primitive_tc(TCKind.tk_double), null) });
        // A DynUnion built from this type code starts on the default member "other", with a
        // discriminator matching no explicit label.
        DynUnion dyn = DynUnionHelper.narrow(sm_factory.create_dyn_any_from_type_code(tc));
        assertEquals("other", dyn.member_name());
        // Any value other than 1 is accepted here.
        assertTrue(dyn.get_discriminator().get_long() != 1);
        dyn.member().insert_string("rest");
        DynUnion copy = DynUnionHelper.narrow(sm_factory.create_dyn_any(dyn.to_any()));
        assertEquals("other", copy.member_name());
        assertEquals("rest", copy.member().get_string());
    }
}
