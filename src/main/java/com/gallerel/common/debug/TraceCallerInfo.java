package com.gallerel.common.debug;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Enumeration;

/** 
 * <i>TraceCallerInfo</i> collects trace information for the caller of #Out type statements.
 */
public class TraceCallerInfo {
    /** The caller of the Trace Statement */
    private String m_caller;
    /** The fully qualified (complete) class name */
    private String m_full_class_name;
    /** The unqualified (just the class) class name */
    private String m_unscoped_class_name;
    /** The fully qualified (complete) package name */
    private String m_full_package_name;
    /** The unqualified (last part only) package name */
    private String m_unscoped_package_name;
    /** The method name this trace came from */
    private String m_method_name;
    /** The line in the source code that issued this trace */
    private String m_line;
    /** Should trace be turned on for this caller? */
    private boolean m_trace_on;
    /** Has trace been set for this caller? */
    private boolean m_trace_on_set = false;
    /** The trace level for this caller */
    private int m_level = -1;
    /** Does this caller want verbose tracing? */
    private boolean m_verbose = false;

    /**
     * The ctor reads a stack trace and resolves the caller 
     * of trace.  This is parsed to understand calling
     * context.
     * @param depth  The trace stack depth.
     */
    public TraceCallerInfo(int depth) {  
        // The +1 skips the constructor's own frame, so the given depth counts from the code that
        // created this object.
        m_caller = getStackTraceLine(depth+1); 
    }     

    /**
     * Returns the caller of trace.
     * @return   String   The caller of trace.
     */
    protected String caller() { 
        return m_caller; 
    }     

    /**
     * Breaks the caller string into all its parts:  unscoped
     * class name, unscoped package name, full package name, method name and line.
     */
    private void decompose() {
        // The lookup is lazy and fills m_full_class_name on first use.
        int index = full_class_name().lastIndexOf(".");
        if (index >= 0) {
            // For "a.b.Foo" this gives package "a.b", class "Foo" and simple package "b".
            m_full_package_name = m_full_class_name.substring(0, index);
            m_unscoped_class_name = m_full_class_name.substring(index+1);
            int index2 = m_full_package_name.lastIndexOf(".");
            if (index2 >= 0)
                m_unscoped_package_name = m_full_package_name.substring(index2+1);
            else
                m_unscoped_package_name = "";
        }
        else {
            m_unscoped_class_name = m_full_class_name;
            m_full_package_name = "";
            m_unscoped_package_name = "";
        }
        // The method name starts one past the class name and its '.'.
        int index4 = m_full_class_name.length();
        index = m_caller.indexOf("(");
        if (index >= 0 && index > index4)
            m_method_name = m_caller.substring(index4+1, index);
        else
            m_method_name = "<method?>";
        // This takes the first ':' in the caller. "(Foo.java:42)" gives line "42". Frames with no
        // line number give "<line?>".
        index = m_caller.indexOf(":");
        int index2 = m_caller.indexOf(")");
        if (index >= 0 && index2 > index)
            m_line = m_caller.substring(index+1, index2);
        else
            m_line = "<line?>";
    }     

    /** 
     * This parses the full package and class name out of the
     * caller string, which has the form
     *     <caller> ::= <package> '.' <class> '.' <method> '(' <source_file>  ':' 
     * <line> ')'
     * @return String  The fully qualified class name.
     * */
    protected String full_class_name() {
        if (m_full_class_name == null) {	
            // The caller has the form "pkg.Class.method(File.java:N)". Cutting at the last '(' and
            // then at the last '.' removes the method.
            int index = m_caller.lastIndexOf("(");
            String temp = m_caller.substring(0, index);  
            index = temp.lastIndexOf(".");
            m_full_class_name = temp.substring(0, index);
            // The index was found in temp, a prefix of m_caller, so this line gives the same
            // result as the one above.
            m_full_class_name = m_caller.substring(0, index);
        }
        return m_full_class_name;
    }     

    /** 
     * This attempts to parse the full package name out of the fully qualified
     * caller string.
     * @return String  The package name.
     * */
    protected String full_package_name() {
        if (m_full_package_name == null)
            decompose();
        return m_full_package_name;
    }     

    /**
     * Reads the caller of the trace from a stack trace.
     * @param level  The number of frames to skip after this method.
     * @return String  The caller to the trace.
     * */
    private String getStackTraceLine(int level) { 
        try {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            (new Throwable()).printStackTrace(pw);   
            StringReader sr = new StringReader(sw.toString());
            BufferedReader br = new BufferedReader(sr); 
            boolean done = false;
            while (done == false) {
                // Frames are skipped through this method's own frame. readLine returning null ends
                // the loop by throwing NullPointerException, and the placeholder is returned.
                if (br.readLine().indexOf("getStackTraceLine") >= 0)
                    done = true;
            }
            // level frames are skipped past this one: 1 for the constructor, then whatever depth
            // the caller gave.
            for (int i=0; i < level; i++)
                br.readLine();
            String line = br.readLine().trim();
            // Stack lines start with "at " once trimmed.
            line = line.substring(3); // get rid of "at "
            return line.trim();
        } 
        catch (IOException | NullPointerException ex) {
            // The placeholder keeps the parsers working. decompose extracts method "<method?>" and
            // line "<Line?>" from it.
            return "<package?>.<class?>.<method?>(<File?>.java:<Line?>)";
        }
    }     

    /**
     * Returns the line number calling for trace.
     * @return String  The line number of the caller.
     * */
    protected String line() { 
        if (m_line == null)
            decompose();
        return m_line; 
    }     

    /**
     * Returns the method name calling for trace.
     * @return String  The name of the method calling for trace.
     * */
    protected String method_name() { 
        if (m_method_name == null)
            decompose();
        return m_method_name; 
    }     

    /**
     * Tries to find a TraceLevel that matches the caller calling for trace.
     * @return int  The first trace level that matches.
     * */
    protected synchronized int trace_level() {
        // The result is cached. The level is computed once per caller object.
        if (m_level >= 0)
            return m_level;
        for (Enumeration levels = Trace.trace_level_elements(); levels.hasMoreElements(); ) {
            TraceLevel tl = (TraceLevel)levels.nextElement();
            // The first matching entry wins, in the order of the spec. An empty pattern matches
            // all classes, so a leading ":n" hides later patterns.
            if (tl.pattern() == null || tl.pattern().equals("") || 
                    (full_class_name().indexOf(tl.pattern()) >= 0)) {
                // m_level starts at -1, so the first match is always taken.
                if (tl.level() > m_level) {
                    m_level = tl.level();
                    m_verbose = tl.verbose();
                }
                break;
            }
        }
        return m_level;
    }     

    /**
     * Has the caller of trace enabled, via trace levels, trace for this level?
     * @param trace_level
     * @param is_verbose  Is the trace line verbose?
     * @return boolean  Whether the trace line should be written.
     * */
    protected synchronized boolean trace_on(int trace_level, boolean is_verbose) {
        if (m_trace_on_set == false) {
            // A line passes when the caller's level is at least the trace level. A verbose line
            // also needs the matching entry to be verbose.
            if (trace_level() >= trace_level && (!is_verbose || m_verbose))
                m_trace_on = true;
            else
                m_trace_on = false;
        }
        // Only the first answer is kept. A later call with another level or verbosity gets the
        // cached result.
        m_trace_on_set = true;
        return m_trace_on;
    }     

    /**
     * Returns the short form of the caller of this trace (i.e., just the class name).
     * @return String  The class name.
     * */
    protected String unscoped_class_name() {
        if (m_unscoped_class_name == null)
            decompose();
        return m_unscoped_class_name;
    }     

    /**
     * Returns the short form of the package of the caller of this trace.
     * @return String  The package.
     * */
    protected String unscoped_package_name() {
        if (m_unscoped_package_name == null)
            decompose();
        return m_unscoped_package_name;
    }     

    /**
     * Does the caller of trace want verbose trace?
     * @return boolean  Does the caller of trace want verbose trace?
     * */
    protected boolean verbose() {
        return m_verbose;
    }     

}
