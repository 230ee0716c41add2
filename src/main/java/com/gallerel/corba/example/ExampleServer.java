package com.gallerel.corba.example;

import com.gallerel.corba.IT_CFR.CFRException;
import com.gallerel.corba.IT_CFR.ConfigScope;
import com.gallerel.corba.IT_CFR.ConfigScopePOA;
import com.gallerel.corba.IT_CFR.ErrorType;
import com.gallerel.corba.IT_CFR.Namespace;

import org.omg.CORBA.Any;
import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

/**
 * Example server: activates one IT_CFR::ConfigScope servant on the RootPOA, prints its IOR on
 * standard output and serves requests until killed. Run with ExampleClient (see the README).
 */
public class ExampleServer
{
    public static void main(String[] args) throws Exception
    {
        ORB orb = ORB.init(args, null);
        POA root = POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
        // The POA manager must be active before requests to the servant are dispatched.
        root.the_POAManager().activate();
        System.out.println(orb.object_to_string(root.servant_to_reference(new Scope("example"))));
        // Flushing makes the IOR readable by another process before orb.run blocks this thread.
        System.out.flush();
        orb.run();
    }

    /**
     * A scope that finds every name: scope_lookup returns the search path and the name joined
     * with ':', and tells whether the lookup was relative (no search path given).
     */
    public static class Scope extends ConfigScopePOA
    {
        private final String m_name;

        public Scope(String name)
        {
            m_name = name;
        }

        public String name()
        {
            return m_name;
        }

        public ConfigScope parent()
        {
            return null;
        }

        public Namespace root_namespace()
        {
            return null;
        }

        public ConfigScope[] subscopes()
        {
            return new ConfigScope[0];
        }

        public ConfigScope get_subscope(String[] path) throws CFRException
        {
            throw new CFRException(ErrorType.INVALID_NAME);
        }

        public ConfigScope create_subscope(String[] path) throws CFRException
        {
            throw new CFRException(ErrorType.INVALID_NAME);
        }

        public void destroy_subscope(String[] path) throws CFRException
        {
            throw new CFRException(ErrorType.INVALID_NAME);
        }

        public Any scope_lookup(String[] search_name, String[] search_path,
                                BooleanHolder scope_is_relative) throws CFRException
        {
            // An empty name raises INVALID_NAME, which the client's third call expects.
            if (search_name.length == 0)
            {
                throw new CFRException(ErrorType.INVALID_NAME);
            }
            // For example, path {"x"} with name {"a","b"} gives "x:a:b", and an empty path with
            // name {"c"} gives "c".
            StringBuffer found = new StringBuffer();
            for (int i = 0; i < search_path.length; i++)
            {
                found.append(search_path[i]).append(':');
            }
            for (int i = 0; i < search_name.length; i++)
            {
                found.append(i == 0 ? "" : ":").append(search_name[i]);
            }
            // The lookup is relative exactly when no search path is given.
            scope_is_relative.value = (search_path.length == 0);
            Any result = _orb().create_any();
            result.insert_string(found.toString());
            return result;
        }
    }
}
