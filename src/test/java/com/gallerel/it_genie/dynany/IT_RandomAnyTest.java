package com.gallerel.it_genie.dynany;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.UnionMember;

import com.gallerel.corba.TestLicence;

public class IT_RandomAnyTest
{
    static ORB sm_orb;
    static TypeCode sm_colour;
    static TypeCode sm_struct;

    @BeforeClass
    public static void init ()
    {
        TestLicence.grant ();
        // An empty -ORBorb_plugins loads no plug-ins.
        ORB orb = sm_orb = ORB.init (TestLicence.args ("tools.random_any", "-ORBorb_plugins", ""), null);

        // The printed values "red" and "blue" come from these enumerators.
        sm_colour = orb.create_enum_tc ("IDL:T/Colour:1.0", "Colour", new String[] { "red", "green", "blue" });
        Any zero = orb.create_any ();
        zero.insert_long (0);
        Any one = orb.create_any ();
        one.insert_long (1);
        // Discriminator 0 selects a short, and 1 selects an unbounded string. The expected output
        // shows _d 1 with member b.
        TypeCode union = orb.create_union_tc ("IDL:T/U:1.0", "U", orb.get_primitive_tc (TCKind.tk_long), new UnionMember[] {
            new UnionMember ("a", zero, orb.get_primitive_tc (TCKind.tk_short), null),
            new UnionMember ("b", one, orb.create_string_tc (0), null) });
        // Holds a long, a string, a sequence of double, an enum, a union and a nested any, so one
        // random value runs every branch of the printer.
        sm_struct = orb.create_struct_tc ("IDL:T/S:1.0", "S", new StructMember[] {
            new StructMember ("count", orb.get_primitive_tc (TCKind.tk_long), null),
            new StructMember ("name", orb.create_string_tc (0), null),
            new StructMember ("values", orb.create_sequence_tc (0, orb.get_primitive_tc (TCKind.tk_double)), null),
            new StructMember ("colour", sm_colour, null),
            new StructMember ("u", union, null),
            new StructMember ("extra", orb.get_primitive_tc (TCKind.tk_any), null) });
    }

    @AfterClass
    public static void destroy ()
    {
        sm_orb.destroy ();
    }

    static String print (IT_PrintAny printer, Any any) throws Exception
    {
        ByteArrayOutputStream buf = new ByteArrayOutputStream ();
        // Starts at indent 0. The printer indents nested members itself.
        printer.print_any (new PrintStream (buf, true, "UTF-8"), any, 0);
        return buf.toString ("UTF-8");
    }

    @Test
    public void makesRandomValuesOfSeveralKindsAndPrintsThem () throws Exception
    {
        // The expected strings below depend on these arguments, on the strings and typecodes added
        // next and their order, and on the order of the get calls, since all draw from one
        // sequence.
        IT_RandomAny random = new IT_RandomAny (sm_orb, 3, 4, 2, 7);
        // These form the pool random values draw from: "beta" and Colour both appear in the
        // expected output.
        random.add_string ("alpha");
        random.add_string ("beta");
        random.add_typecode (sm_orb.get_primitive_tc (TCKind.tk_long));
        random.add_typecode (sm_colour);
        IT_PrintAny printer = new IT_PrintAny (sm_orb, null);

        // the seed replays one sequence: the kind picked from the list, then the value
        assertEquals ("any { \n"
                      + "  type =   typecode: long\n"
                      + "  value =   long =   long: 39\n"
                      + "}\n",
                      print (printer, random.get_any (0)));
        assertEquals ("any { \n"
                      + "  type =   typecode: enum\n"
                      + "{IDL:T/Colour:1.0}\n"
                      + "  value = red\n"
                      + "}\n",
                      print (printer, random.get_any (0)));
        assertEquals ("any { \n"
                      + "  type =   typecode: struct\n"
                      + "{IDL:T/S:1.0}\n"
                      + "  value =   struct S\n"
                      + "  {\n"
                      + "    count = \n"
                      + "      long =   long: -4\n"
                      + "    name = \n"
                      + "      string =   string: beta\n"
                      + "    values = \n"
                      + "sequence<double\n"
                      + "> \n"
                      + "{\n"
                      + "        [0] = \n"
                      + "        double =   double: -7.0\n"
                      + "      }\n"
                      + "    colour = \n"
                      + "red\n"
                      + "    u = \n"
                      + "union U switch (long) {\n"
                      + "_d = \n"
                      + "        long =   long: 1\n"
                      + "        b = \n"
                      + "        string =   string: beta\n"
                      + "      }\n"
                      + "    extra = \n"
                      + "      any =   any { \n"
                      + "    type =   typecode: enum\n"
                      + "{IDL:T/Colour:1.0}\n"
                      + "    value = blue\n"
                      + "  }\n"
                      + "  }\n"
                      + "}\n",
                      print (printer, random.get_any_containing (sm_struct, 0)));
    }

    @Test
    public void oneSeedReplaysASequenceThatGoesOn ()
    {
        IT_RandomAny random = new IT_RandomAny (sm_orb, 3, 4, 2, 7);
        IT_RandomAny replay = new IT_RandomAny (sm_orb, 3, 4, 2, 7);
        Set<Integer> seen = new HashSet<Integer> ();
        // Two generators built with the same arguments must give the same twelve values.
        for (int i = 0; i < 12; i++)
        {
            int value = random.get_long ();
            assertEquals (value, replay.get_long ());
            seen.add (value);
        }
        // More than six distinct values out of twelve shows the sequence does not settle on a few
        // values.
        assertTrue (seen.toString (), seen.size () > 6);
    }

    @Test
    public void stopsAtTheDepthLimitAndPrintsWithoutAFactory () throws Exception
    {
        // at the depth limit the Any is left empty
        Any empty = new IT_RandomAny (sm_orb, 0, 4, 2, 7).get_any (0);
        // The empty Any has a tk_null type and prints as any<null>.
        assertEquals (TCKind.tk_null, empty.type ().kind ());
        assertEquals ("any { \n  type =   typecode: null\n  value =   any<null>\n}\n",
                      print (new IT_PrintAny (sm_orb, null), empty));

        // without a DynAnyFactory only basic kinds are printed
        IT_PrintAny printer = new IT_PrintAny (null, sm_orb, 0, null);
        // An enum needs the DynAnyFactory. The printer writes an ERROR text in place of the value
        // instead of throwing.
        Any value = new IT_RandomAny (sm_orb, 3, 4, 2, 7).get_any_containing (sm_colour, 0);
        assertEquals ("any { \n"
                      + "  type =   typecode: enum\n"
                      + "{IDL:T/Colour:1.0}\n"
                      + "  value = <ERROR: No DynAnyFactory, cannot print \n"
                      + "  typecode: enum\n"
                      + "{IDL:T/Colour:1.0}\n"
                      + ".>\n"
                      + "}\n",
                      print (printer, value));
    }
}
