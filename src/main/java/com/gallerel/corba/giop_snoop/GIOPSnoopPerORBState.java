/*
 * Holds the GIOP snoop plugin's state for one ORB and wires the plugin in at construction. The
 * constructor resolves the binding manager, the GIOP server factory manager and the configuration
 * through initial references, registers a client and a server interceptor factory, and loads the
 * verbosity and log-file settings. The factories and interceptors reach the shared interceptor
 * map, the ORB, the server factory and the log stream through this object. Shutdown is split into
 * client, server and completion steps that unregister the factories and drop references. log_file
 * opens a new output stream on each call, and the interceptors request one before every event they
 * handle.
 */
package com.gallerel.corba.giop_snoop;

import com.gallerel.common.debug.ClassTrace;
import com.gallerel.common.misc.Assertor;
import com.gallerel.corba.IT_Binding.BindingManager;
import com.gallerel.corba.IT_Binding.BindingManagerHelper;
import com.gallerel.corba.IT_Config.Configuration;
import com.gallerel.corba.IT_Config.ConfigurationHelper;
import com.gallerel.corba.IT_Config.ConfigurationPackage.TypeMismatch;
import com.gallerel.corba.IT_GIOP.ServerFactoryManager;
import com.gallerel.corba.IT_GIOP.ServerFactoryManagerHelper;
import com.gallerel.corba.IT_ORBPlugIn.PerORBState;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Calendar;
import java.util.Date;

import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;
import org.omg.CORBA.ORBPackage.InvalidName;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.SystemException;

class GIOPSnoopPerORBState
extends  LocalObject
implements PerORBState
{
    private static final ClassTrace TRACE = new ClassTrace();
    private ORB                     m_orb;
    private BindingManager          m_binding_manager;
    private ServerFactoryManager    m_giop_server_factory_manager;
    private GIOPSnoopServerFactory        m_server_factory;
    private GIOPSnoopClientFactory        m_client_factory;
    private Configuration           m_configuration;
    private GIOPSnoopInterceptorMap       m_interceptors;

    /**
     * Kept between 1 and 4 by load_configuration.
     */
    private int                     m_verbosity;
    private boolean                 m_log_to_stderr;
    private boolean                 m_roll_file;
    /**
     * The full name last opened, including the date suffix when rolling.
     */
    private String                  m_log_file_name;
    private String                  m_log_file_name_prefix;
    /**
     * False until the first successful open, so a non-rolling file is truncated once per ORB and
     * appended to afterwards; rolling names are always opened for append.
     */
    private boolean                 m_append_to_file;

    GIOPSnoopPerORBState(ORB   a_orb)
    {
        m_orb = a_orb;

        TRACE.Out("initializing GIOP_SNOOP for orb = ", m_orb);

        // Created before either factory exists, because the client factory and the in interceptors
        // look it up through maps().
        m_interceptors = new GIOPSnoopInterceptorMap(this);

        //
        //  establish Binding Manager singleton
        //
        try
        {
            // A failure here is only traced; the assert_ that follows checks the reference is
            // non-null before registration uses it.
            m_binding_manager =
                BindingManagerHelper.narrow(
                    m_orb.resolve_initial_references("IT_BindingManager"));
        }
        catch (InvalidName   ex)
        {
            TRACE.Out("failed to resolve IT_BindingManager, ex: ", ex);
        }
        catch (SystemException   ex)
        {
            TRACE.Out("failed to resolve IT_BindingManager, ex: ", ex);
        }

        Assertor.assert_(m_binding_manager != null);

        //
        //  create Client Factory
        //
        m_client_factory = new GIOPSnoopClientFactory(this);

        //
        //  register it with the Binding Manager
        //
        m_binding_manager.register_client_interceptor_factory(
                                                m_client_factory
                                                              );


        //
        //  establish GIOPServerFactoryManager singleton
        //
        try
        {
            m_giop_server_factory_manager =
                ServerFactoryManagerHelper.narrow(
                    m_orb.resolve_initial_references(
                        "IT_GIOPServerFactoryManager"));
        }
        catch (InvalidName   ex)
        {
            TRACE.Out("attempt to resolve "
                    + "IT_GIOPServerFactoryManager raised-", ex);
        }
        catch (SystemException   ex)
        {
            TRACE.Out("attempt to resolve "
                    + "IT_GIOPServerFactoryManager raised-", ex);
        }

        Assertor.assert_(m_giop_server_factory_manager != null);

        //
        //  create Server Factory
        //
        m_server_factory = new GIOPSnoopServerFactory(this);

        //
        //  register it with the GIOPServerFactoryManager
        //
        try
        {
            // A SystemException from registration is traced, and construction carries on to the
            // configuration steps.
            m_giop_server_factory_manager.register_factory(
                                              m_server_factory
                                                  );
        }
        catch (SystemException   ex)
        {
            TRACE.Out("attempt to register with "
                   + "IT_GIOPServerFactoryManager raised-", ex);
        }

        //
        //  establish Configuration singleton
        //
        try
        {
            m_configuration =
                ConfigurationHelper.narrow(
                    m_orb.resolve_initial_references(
                        "IT_Configuration"));
        }
        catch (InvalidName   ex)
        {
            TRACE.Out("failed to resolve IT_Configuration, ex: ", ex);
        }
        catch (SystemException   ex)
        {
            TRACE.Out("failed to resolve IT_Configuration, ex: ", ex);
        }

        Assertor.assert_(m_configuration != null);

        //
        //  configuration for GIOPSnoop events
        //
        load_configuration();
    }

    /**
     * Each interceptor reads this once, in its constructor.
     */
    final int
    config_verbosity()
    {
        return m_verbosity;
    }

    public boolean
    in_invocation_context()
    {
        return false;
    }

    public void
    init_complete()
    {
        return;
    }

    private void
    load_configuration()
    {
        TRACE.MethodEnter();

        //
        //  default verbosity (from constant)
        //
        m_verbosity = com.gallerel.corba.giop_snoop.GIOPSnoopHelper.SNOOP_LEVEL_DEFAULT;

        //
        // default values
        //
        m_roll_file = false;

        //
        // by default, logs to System.err
        //
        m_log_to_stderr = true;

        //
        //  check the config domain for "verbosity" config entries
        //
        try
        {
            IntHolder i_holder =
                new IntHolder();

            // get_long reports whether the entry exists; if it does not, the default level of 1
            // stands. A TypeMismatch is traced and also leaves the default in place.
            if ((m_configuration.get_long("plugins:giop_snoop:verbosity",
                                          i_holder) == true))
            {
                TRACE.OutV("using configured value for verbosity:",
                           i_holder.value);

                // Out-of-range values are clamped rather than rejected: 0 or -3 becomes 1, 9
                // becomes 4, and 3 is kept as is.
                if (i_holder.value < 1)
                    m_verbosity = com.gallerel.corba.giop_snoop.GIOPSnoopHelper.SNOOP_LEVEL_LOW;
                else if (i_holder.value > 4)
                    m_verbosity = com.gallerel.corba.giop_snoop.GIOPSnoopHelper.SNOOP_LEVEL_VERY_HI;
                else
                    m_verbosity = i_holder.value;
            }
        }
        catch (TypeMismatch  ex)
        {
            TRACE.Out("attempt to read verbosity raised: ", ex);
        }
        catch (SystemException ex)
        {
            TRACE.Out("attempt to read verbosity raised: ", ex);
        }

        //
        //  check the config domain for "filename" and "rolling_file"
        //  config entries
        //
        try
        {

            StringHolder s_holder =
                new StringHolder();

            // A configured filename is what switches logging away from standard error; without it
            // the rolling_file entry is never read and the file does not roll.
            if ((m_configuration.get_string("plugins:giop_snoop:filename",
                                            s_holder) == true))
            {
                m_log_file_name_prefix = s_holder.value;
                m_log_to_stderr = false;

                TRACE.Out("use config log file name: ", s_holder.value);

                BooleanHolder b_holder =
                    new BooleanHolder();

                if ((m_configuration.get_boolean
                        ("plugins:giop_snoop:rolling_file", b_holder) == true))
                {
                    m_roll_file = b_holder.value;
                }

            }
        }
        catch (TypeMismatch  ex)
        {
            TRACE.Out("attempt to read filename/rolling_file raised: ", ex);
        }
        catch (SystemException ex)
        {
            TRACE.Out("attempt to read filename/rolling_file raised: ", ex);
        }

        TRACE.MethodExit();
    }

    public PrintStream
    log_file()
    {
        //
        // if logging to System.err, return a PrintStream for that
        //
        if(m_log_to_stderr)
        {
            // A new PrintStream over System.err is built on each call.
            return new PrintStream(System.err);
        }

        //
        //  need to determine filename which might be rolling
        //

        //
        // if rolling the filename, put a date on it (MMDDYYYY)
        //
        if (m_roll_file)
        {

            // The suffix is a two-digit month, a two-digit day and then the year, so prefix snoop
            // with month 3 and day 5 gives snoop.0305 followed by the year. The name is recomputed
            // on every call, so output moves to a new file when the day changes.
            Date date = new Date();
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);

            int day = cal.get(Calendar.DATE);

            // cal.MONTH ranges from 0-11, so add 1
            int month = (cal.get(Calendar.MONTH) % 12) + 1;
            int year = cal.get(Calendar.YEAR);

            m_log_file_name = m_log_file_name_prefix + "."
              + (month < 10 ? "0" : "") + month
              + (day < 10 ? "0" : "") + day
              + year;
            // Rolling files are opened for append, so reopening the same day's file keeps what was
            // already written.
            m_append_to_file = true;
        }
        else
        {
            m_log_file_name = m_log_file_name_prefix;
        }

        //
        // open the file
        //
        PrintStream ps;

        try
        {
            // Every call opens the file again; the second argument chooses between appending and
            // truncating.
            FileOutputStream out =
              new FileOutputStream(m_log_file_name,
                                           m_append_to_file);

            ps = new PrintStream(out);

            // After the first successful open, later opens of a non-rolling file append instead of
            // wiping what was already logged.
            m_append_to_file = true;
        }
        catch(IOException e)
        {
            System.err.println("GIOPSnoop: E - "+
                               "failed to create configured log file : "+
                               m_log_file_name +
                               ", exception: " +
                               e +
                               ", revert to System.err");

            // The fallback is permanent: once this flag is set, every later call returns a
            // standard error stream and the file is not tried again.
            m_log_to_stderr = true;

            //
            // return a PrintStream for System.err
            //
            ps = new PrintStream(System.err);
        }

        return ps;
    }

    public boolean
    log_to_stderr()
    {
        // Interceptors pass this to the logger along with each new stream.
        return m_log_to_stderr;
    }

    public GIOPSnoopInterceptorMap
    maps()
    {
        return m_interceptors;
    }

    final ORB
    orb()
    {
        return m_orb;
    }

    final GIOPSnoopServerFactory
    server_factory()
    {
        return m_server_factory;
    }

    public void
    shutdown_client()
    {
        // The factory is marked shut down before it is unregistered, so any get_interceptor call
        // that arrives in between returns null.
        m_client_factory.shutdown(false);

        //
        //  unregister the client factory from the binding manager
        //
        m_binding_manager.unregister_client_interceptor_factory(
                              m_client_factory
                                                               );
    }

    public void
    shutdown_complete()
    {
        //
        //  forget about the client factory
        //
        m_client_factory.shutdown(true);
        // shutdown(true) sets the same flag as shutdown(false); after that, both references are
        // dropped.
        m_client_factory = null;

        m_binding_manager = null;
    }

    public void
    shutdown_server()
    {
        //
        //  unregister the server factory from the giop server factory manager
        //
        m_giop_server_factory_manager.unregister_factory(m_server_factory);
        m_giop_server_factory_manager = null;
    }

    public String
    toString()
    {
        return  new StringBuffer("GIOPSnoopPerORBState for ORB: ")
                   .append(m_orb.toString()).toString();
    }
}
