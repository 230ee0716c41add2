package com.gallerel.common.bytecode;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/** Used for introspecting on java Class files.  Gives information on 
 * the class like package name, class name, references to other classes etc.
*/
public class ClassIntrospector
{
    
    private Map utf8Strings = new HashMap();

    private Map classInfos = new HashMap();

    private String name;
    
    private static final byte CONSTANT_Class = 7;

    private static final byte CONSTANT_Fieldref = 9;

    private static final byte CONSTANT_Methodref = 10;

    private static final byte CONSTANT_InterfaceMethodref = 11;

    private static final byte CONSTANT_String = 8;

    private static final byte CONSTANT_Integer = 3;

    private static final byte CONSTANT_Float = 4;

    private static final byte CONSTANT_Long = 5;

    private static final byte CONSTANT_Double = 6;

    private static final byte CONSTANT_NameAndType = 12;

    private static final byte CONSTANT_Utf8 = 1;
    
    public static final String[] CONSTANT_TYPE_NAMES =
	{"EMPTY", "CONSTANT_Utf8", "EMPTY", "CONSTANT_Integer", "CONSTANT_Float", "CONSTANT_Long", 
	 "CONSTANT_Double", "CONSTANT_Class", "CONSTANT_String", "CONSTANT_Fieldref",
	 "CONSTANT_Methodref", "CONSTANT_InterfaceMethodref", "CONSTANT_NameAndType"};

    // flags
    private short accessFlags;
    
    /**
     * Reads the class file header and constant pool only far enough to record Class entries, Utf8
     * strings and this class's name. The stream is not closed here.
     */
    public ClassIntrospector(InputStream is) throws Error, IOException
    {

	DataInputStream dis = new DataInputStream(is);

	// check magic number
	if(dis.readInt() != 0xcafebabe ){
	    // Anything that does not start with the class file magic number is rejected before any
	    // further reading.
	    throw new ClassFormatError("Invalid magic number");
	}

	// skip version numbers
	dis.readShort();
	dis.readShort();
	
	// read the constant pool count;
	short cpc = dis.readShort();

	// Read in all the constant pool entries.  Getting only the useful info 
	for (short i=1; i < cpc; i++) {
	    // Every tag must consume exactly its entry's bytes, or all later entries are read out of
	    // step.
	    byte constantTag = dis.readByte();
	    switch (constantTag) {
		case CONSTANT_Class:
		    short index = dis.readShort();
		    classInfos.put(new Short((short)i), new Short(index));
		    break;
		case CONSTANT_Utf8:
		    // The Utf8 length is an unsigned 16-bit value, but it is read signed here.
		    int length = dis.readShort();
		    byte[] bytes = new byte[length];
		    // A single read may return fewer bytes than asked for.
		    dis.readFully(bytes);
		    String s = new String(bytes, "UTF-8");
		    utf8Strings.put(new Short((short)i), s);
		    break;
		case CONSTANT_Fieldref:
		case CONSTANT_Methodref:
		case CONSTANT_InterfaceMethodref:
		    dis.readShort();
		    dis.readShort();
		    break;
		case CONSTANT_String:
		    dis.readShort();
		    break;
		case CONSTANT_Integer:
		case CONSTANT_Float:
		    dis.readInt();
		    break;
		case CONSTANT_Long:
		case CONSTANT_Double:
		    dis.readInt();
		    dis.readInt();
		// NB: Longs and doubles are two spaces in the constant pool.
		    i += 1;
		    break;
		case CONSTANT_NameAndType:
		    dis.readShort();
		    dis.readShort();
		    break;
		case 15: // CONSTANT_MethodHandle
		    dis.readByte();
		    dis.readShort();
		    break;
		case 16: // CONSTANT_MethodType
		    dis.readShort();
		    break;
		case 17: // CONSTANT_Dynamic
		case 18: // CONSTANT_InvokeDynamic
		    dis.readShort();
		    dis.readShort();
		    break;
		default:
    	    }
	}
	
	accessFlags = dis.readShort();
	
	// this class: index of its CONSTANT_Class entry
	int ref = dis.readShort();
	// This class's name is resolved in two steps: Class entry index, then name index, then the
	// Utf8 text in slash form such as a/b/C.
	name = (String) utf8Strings.get((Short) classInfos.get(new Short((short) ref)));
	
	// superclass
	ref = dis.readShort();	
    }
    
    public Class getActualClass() throws ClassNotFoundException
    {
	String s = name.replace('/', '.');
	return Class.forName(s);
    }
    
    public String getClassName()
    {
	return name.replace('/', '.');
    }
    
    public String getPackageName()
    {
	// A name without a slash is in the default package, so an empty string is returned.
	int packageNameEnd = name.lastIndexOf("/");
	if (packageNameEnd < 0) {
	    return "";
	}
        
	return name.substring(0, packageNameEnd).replace('/', '.');
    }
    
    /**
     * Returns every Utf8 constant, including method names and descriptors, not just class names.
     */
    public String[] getUtf8Strings()
    {
	String[] answer = new String[utf8Strings.size()];
	answer = (String[]) utf8Strings.values().toArray(answer);
        
	return answer;
    }
    
    public static void main(String[] args) throws Exception
    {
	ClassIntrospector ci = new ClassIntrospector(new FileInputStream(args[0]));
	
	System.out.println("Package of " + args[0] + " is " + ci.getPackageName());
    }
    
}
