package com.gallerel.common.bytecode;

import com.gallerel.common.shell.Argument;
import com.gallerel.common.shell.ArgumentParser;
import com.gallerel.common.shell.Option;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

/** Tool to find dependencies between class files.
*/
public class DependencyFinder
{
    
    Option verbose = new Option("verbose", 'v');
    Option fast = new Option("fast", 'f');
    Argument fileArgs = new Argument("file");
    SortedSet dependentClassnames = new TreeSet(new ClassnameComparator());
    SortedSet dependentPackages = new TreeSet(new ClassnameComparator());
    
    /**
     * Parses the options and arguments, then scans each named file or directory. Running with no
     * arguments throws the usage error.
     */
    public DependencyFinder(String[] args) throws Exception
    {
        ArgumentParser ap = new ArgumentParser();
        ap.add(verbose);
	ap.add(fast);
        ap.add(fileArgs);
        fileArgs.setMultiplicity(true);
        
        if (args.length == 0) {
            ap.throwUsage();
        }
        
        ap.parse(args);
        
        String[] filenames = (String[])fileArgs.getValue();
        
        for (int i = 0; i < filenames.length; i++) {
	    File f = new File(filenames[i]);
	    if (f.isDirectory()) {
		processDirectory(f);
	    } else {
		processClassfile(f);
	    }	    
        }
    }
    
    public Set getClassnames()
    {
        return dependentClassnames;
    }
    
    public Set getPackages()
    {
        return dependentPackages;
    }
    
    public boolean isVerbose()
    {
        return verbose.exists();
    }
    
    public static void main(String args[]) throws Exception
    {
        DependencyFinder df = new DependencyFinder(args);
        System.out.println("Packages:");
        
        for (Iterator i = df.getPackages().iterator(); i.hasNext(); ) {
            System.out.println(i.next());
        }

        if (df.isVerbose()) {
            System.out.println("Classnames:");
            for (Iterator i = df.getClassnames().iterator(); i.hasNext(); ) {
                System.out.println(i.next());
            }
        }
    }
    
    public void processClass(InputStream is) throws Exception
    {
        ClassIntrospector ca = new ClassIntrospector(is);
        String[] rawClassnames = ca.getUtf8Strings();
        String packageName = ca.getPackageName();
        
        // build up the list
        for (int i = 0; i < rawClassnames.length; i++) {
            // Keeps only strings under com/gallerel/ that are longer than the prefix and outside the
            // scanned class's own package. A string without a slash makes lastIndexOf return -1,
            // so the substring call throws.
            if (rawClassnames[i].startsWith("com/gallerel/")  && rawClassnames[i].length() > "com/gallerel/".length() && 
		!(rawClassnames[i].substring(0, rawClassnames[i].lastIndexOf("/")).replace('/', '.').equals(packageName))) {
                String classname = rawClassnames[i].replace('/', '.');
                
                // The set check stops recursion from revisiting a class, which also ends
                // dependency cycles.
                if (!dependentClassnames.contains(classname)) {
                    dependentClassnames.add(classname);
		    // Unless fast is given, each newly found class is loaded from the classpath and
		    // scanned in turn, so indirect dependencies are collected too.
		    if (!fast.exists()) {
                        InputStream classIS = this.getClass().getResourceAsStream("/" + classname.replace('.', '/') + ".class");                    
                        if (classIS == null) {
			    System.err.println("/" + classname.replace('.', '/') + ".class cannot be found");
		        } else {
			    try {
			        processClass(classIS);
			    } catch (Exception e) {
			        System.err.println("Error processing class " + classname);
			    }
		        }
		    }
                }
                
                // Packages are stored in slash form, while class names use dots.
                dependentPackages.add(rawClassnames[i].substring(0, rawClassnames[i].lastIndexOf("/")));
            }
        }
    }
    
    public void processClassfile(File f) throws Exception 
    {
        processClass(new FileInputStream(f));
    }
    
    public void processDirectory(File d) throws Exception
    {
	// Only the top level is scanned. Subdirectories are skipped, not recursed.
	File[] files = d.listFiles();
	for (int i = 0; i < files.length; i++) {
	    if (files[i].isDirectory()) {
		continue;
	    } else if (files[i].getName().endsWith(".class")) {
		processClassfile(files[i]);
	    }
	}
    }
    
    /**
     * Names are ordered ignoring case, so two names differing only in case count as one entry in
     * the sets.
     */
    class ClassnameComparator implements Comparator
    {
        public int compare(Object a, Object b) {
            return ((String)a).compareToIgnoreCase((String)b);   
        } 
        
        public boolean equals(Object o) {
            return super.equals(o);
        }
        
    }
    
}
