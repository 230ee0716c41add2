package com.gallerel.corba.example;

import com.gallerel.corba.IT_CFR.CFRException;
import com.gallerel.corba.IT_CFR.ConfigScope;
import com.gallerel.corba.IT_CFR.ConfigScopeHelper;

import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.ORB;

/**
 * Example client: its first argument is the IOR (or a corbaloc: URL) that ExampleServer
 * printed, the others go to ORB.init. It makes two lookups and one that raises CFRException.
 */
public class ExampleClient
{
    public static void main(String[] args) throws Exception
    {
        // At least one argument is needed; with none, the array size is -1 and
        // NegativeArraySizeException is thrown.
        String[] orb_args = new String[args.length - 1];
        System.arraycopy(args, 1, orb_args, 0, orb_args.length);
        ORB orb = ORB.init(orb_args, null);
        ConfigScope scope = ConfigScopeHelper.narrow(orb.string_to_object(args[0]));
        BooleanHolder relative = new BooleanHolder();
        // Against ExampleServer this prints "example: x:a:b relative=false" and then "example: c
        // relative=true".
        System.out.println(scope.name() + ": "
            + scope.scope_lookup(new String[] {"a", "b"}, new String[] {"x"}, relative).extract_string()
            + " relative=" + relative.value);
        System.out.println(scope.name() + ": "
            + scope.scope_lookup(new String[] {"c"}, new String[0], relative).extract_string()
            + " relative=" + relative.value);
        try
        {
            // An empty name is rejected with CFRException, so only the catch prints here.
            scope.scope_lookup(new String[0], new String[0], relative);
        }
        catch (CFRException ex)
        {
            System.out.println("empty name: CFRException " + ex.reason.value());
        }
        orb.destroy();
    }
}
