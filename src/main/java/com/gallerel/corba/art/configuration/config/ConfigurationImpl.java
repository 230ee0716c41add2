/*
 * Answers typed configuration queries by searching a list of repositories over a chain of scopes
 * built from a dotted client name, then expanding %{name} references found in string values. The
 * constructor runs initialize, which builds the scope chain from most specific to root and starts
 * with an empty repository list, so add_repository must be called before any lookup can succeed.
 * Every getter goes through find_setting, which takes the first usable value from the first
 * repository and scope that yield one. The getter then either extracts a native value or converts
 * a string after resolve_variables has replaced each reference with the result of another lookup.
 * register_listener walks the same repositories and scopes and passes the listener to the root
 * context of the first scope it can open.
 */
package com.gallerel.corba.art.configuration.config;

import com.gallerel.corba.IT_Config.ConfigListHelper;
import com.gallerel.corba.IT_Config.ConfigListHolder;
import com.gallerel.corba.IT_Config.Configuration;
import com.gallerel.corba.IT_Config.ConfigurationPackage.TypeMismatch;
import com.gallerel.corba.IT_Config.Listener;
import com.gallerel.corba.IT_Config.ListenerRegistration;
import com.gallerel.corba.IT_Config.ListenerTargetRange;
import com.gallerel.corba.IT_Config.TargetNotFound;
import com.gallerel.corba.IT_ConfigPDK.ConfigContext;
import com.gallerel.corba.IT_ConfigPDK.ConfigException;
import com.gallerel.corba.IT_ConfigPDK.ConfigScope;
import com.gallerel.corba.IT_ConfigPDK.RootConfigScope;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

import org.omg.CORBA.Any;
import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.DoubleHolder;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.TypeCodePackage.BadKind;

/**
 * A LocalObject, so instances are used directly in the local process rather than through a remote
 * reference.
 */
public class ConfigurationImpl	extends LocalObject
		implements Configuration
 {
    /**
     * Used both to split string-encoded lists and to join sequence values into one string, so a
     * joined list can be split again with the same character.
     */
    private static final String LIST_SEPARATOR = "\n";
    private static final char SCOPE_SEPARATOR = '.';
    /**
     * A reference is written as %{name}, where name is a full key, possibly with ':' parts, looked
     * up through find_setting.
     */
    private static final String VARIABLE_START_INDICATOR = "%{";
    private static final String VARIABLE_END_INDICATOR = "}";
    
    /**
     * Scope paths as String arrays, most specific first and the empty root path last; for client
     * name a.b.c this holds [a,b,c], [a,b], [a], [].
     */
    ArrayList m_scopes_search_order;
    
    /**
     * RootConfigScope objects in the order they were added; earlier repositories are searched
     * first, and the first one that yields a value wins.
     */
    ArrayList m_repositories;
    
    /**
     * Builds the scope chain from src_name with an empty repository list, so no lookup succeeds
     * until add_repository is called.
     */
    public ConfigurationImpl(String src_name) {
        initialize(src_name);
    }
    
    /**
     * Appended repositories are consulted after all earlier ones; duplicates are not checked, so a
     * repository added twice is searched twice when earlier passes find nothing.
     */
    public void add_repository(RootConfigScope repository) {
        m_repositories.add(repository);
    }
    
    /**
     * Splits key on ':' into name parts (empty parts vanish, so 'a::b' gives [a, b]). It then asks
     * each repository, for each scope in search order, until a lookup returns a value that is not
     * tk_null, and returns null when none does.
     */
    private Any find_setting(String key) {
        StringTokenizer tokenizer = new StringTokenizer(key, ":");
        
        String[] names = new String[tokenizer.countTokens()];
        
        int x;
        
        for (x = 0; x < names.length; ++x)
            try {
                names[x] = tokenizer.nextToken();
            } catch (NoSuchElementException ex) {
            }
        
        Any ret = null;
        
        // The ret == null test in both loop conditions stops the search at the first usable value,
        // across repositories as well as across scopes.
        for (Iterator it1 = m_repositories.iterator();
                it1.hasNext() && ret == null; ) {
            RootConfigScope cur_root = (RootConfigScope) it1.next();
            
            // A ConfigException from any scope ends the search in this repository; it is swallowed
            // and the next repository is tried.
            try {
                for (Iterator it2 = m_scopes_search_order.iterator();
                        it2.hasNext() && ret == null; ) {
                    String[] scope_name = (String[]) it2.next();
                    // Reset for each scope, so a flag set by one scope never stops the search in
                    // the next.
                    BooleanHolder b_holder = new BooleanHolder();
                    b_holder.value = false;
                    ret = cur_root.scope_lookup(scope_name, names, b_holder);
                    
                    if (ret != null) {
                        // A tk_null result is dropped so the search goes on; if the flag is also
                        // set, the inner loop still stops and the next repository is tried.
                        if (ret.type().kind().value() == TCKind._tk_null)
                            // A tk_null any carries no value
                            ret = null;
                        else
                            break;
                    }
                    
                    // Stopping here leaves ret null, so the outer loop moves on to the next
                    // repository instead of wider scopes.
                    if (b_holder.value)
                        break;  // we found the right scope but no match,
                    //no need to look further
                }
            } catch (NoSuchElementException ex) {
            } catch (ConfigException ex) {
            }
        }
        
        return ret;
    }
    
    /**
     * Returns false when the key or a referenced variable is missing, and true after filling
     * value. A boolean setting is taken as is, a string is resolved and converted, and any other
     * type raises TypeMismatch.
     */
    public boolean get_boolean(String key, BooleanHolder value)
    throws TypeMismatch {
        Any res_any = find_setting(key);
        
        if (res_any == null) {
            // Not found
            return false;
        } else if (res_any.type().kind().value() == TCKind._tk_boolean) {
            value.value = res_any.extract_boolean();
            return true;
        } else if (res_any.type().kind().value() == TCKind._tk_string) {
            String str = res_any.extract_string();
            String str_without_variables = resolve_variables(str);
            
            if (str_without_variables == null) {
                // resolve_variables returns null if a
                // referenced variable is not found
                return false;
            } else {
                // The Boolean(String) constructor gives true only for 'true' in any letter case,
                // so 'yes' or '1' yield false rather than TypeMismatch.
                value.value = string_into_boolean(str_without_variables);
                return true;
            }
        } else
            throw new TypeMismatch();
    }
    
    /**
     * Same flow as get_boolean for double values; a string such as '2.5' or '1e3' is parsed, and a
     * non-numeric string raises TypeMismatch.
     */
    public boolean get_double(String key, DoubleHolder value)
    throws TypeMismatch {
        Any res_any = find_setting(key);
        
        if (res_any == null) {
            // Not found
            return false;
        } else if (res_any.type().kind().value() == TCKind._tk_double) {
            value.value = res_any.extract_double();
            return true;
        } else if (res_any.type().kind().value() == TCKind._tk_string) {
            String str = res_any.extract_string();
            String str_without_variables = resolve_variables(str);
            
            if (str_without_variables == null) {
                // resolve_variables returns null if a
                // referenced variable is not found
                return false;
            } else {
                value.value = string_into_double(str_without_variables);
                return true;
            }
        } else
            throw new TypeMismatch();
    }
    
    /**
     * Accepts a ConfigList sequence or a newline-separated string; a string with no non-empty
     * elements gives an empty array and true. Otherwise the elements are joined, every %{...}
     * reference is expanded over as many passes as needed, and the result is split again on
     * newlines. A variable holding a list therefore contributes several elements, and empty
     * elements are dropped.
     */
    public boolean get_list(String key, ConfigListHolder value)
    throws TypeMismatch {
        Any res_any = find_setting(key);
        
        if (res_any == null)
            // Not found
            return false;
        else {
            int x;
            String list_to_aggr = "";
            String[] arr;
            
            // Compared by full type equality, not kind alone, so a sequence of another type fails
            // the string test too and raises TypeMismatch.
            if (res_any.type().equal(
                        ConfigListHelper.type())) {
                arr = ConfigListHelper.extract(res_any);
            } else if (res_any.type().kind().value() == TCKind._tk_string) {
                String raw_list = res_any.extract_string();
                
                if (raw_list == null) {
                    // Not found
                    return false;
                }
                
                // string_into_array trims each element and skips empty ones, so 'a\n\n b ' gives
                // [a, b], and a string holding only '\n' gives null.
                arr = string_into_array(raw_list, LIST_SEPARATOR);
                
                if (arr == null) {
                    // Empty list
                    value.value = new String[0];
                    return true;
                }
            } else
                throw new TypeMismatch();
            
            // Here, arr is not null
            
            for (x = 0; x < arr.length; ++x) {
                if (x != 0)
                    list_to_aggr += LIST_SEPARATOR;
                
                list_to_aggr += arr[x];
            }
            
            // here we resolve variables if any
            HashSet seen_variable_names = new HashSet();
            // Each resolve_variables pass expands one level, because a substituted string value is
            // inserted unresolved; a value that itself holds %{...} needs another pass.
            int passes = 0;
            while (list_to_aggr.indexOf(
                        VARIABLE_START_INDICATOR, 0) != -1) {
                // Worked case with a = %{b}, b = %{a} and list '%{a}': pass 1 sees {a} and gives
                // '%{b}', pass 2 sees {a, b} and gives '%{a}', and pass 3 still sees two names, so
                // 3 > 2 returns false instead of looping forever. A '%{' with no closing '}' adds
                // no name, so when no other reference is present the first pass already returns
                // false.
                add_variable_names(list_to_aggr, seen_variable_names);
                
                // Without a cycle, the number of passes never exceeds the
                // number of distinct variable names met so far
                if (++passes > seen_variable_names.size())
                    return false;
                
                String list_to_aggr_without_variables =
                    resolve_variables(list_to_aggr);
                
                if (list_to_aggr_without_variables == null) {
                    // resolve_variables returns null
                    // if a referenced variable is not found
                    return false;
                }
                list_to_aggr = list_to_aggr_without_variables;
            }
            
            // StringTokenizer merges adjacent newlines, so empty elements produced by expansion
            // disappear and countTokens matches the number of slots filled below.
            StringTokenizer tokenizer =
                new StringTokenizer(list_to_aggr, LIST_SEPARATOR);
            
            value.value = new String[tokenizer.countTokens()];
            String[] converted_array = value.value;
            x = 0;
            
            while (tokenizer.hasMoreTokens())
                converted_array[x++] = tokenizer.nextToken();
            
            return true;
        }
    }
    
    /**
     * Same flow as get_boolean for 32-bit IDL long values held in an IntHolder; a string that does
     * not parse as an int raises TypeMismatch.
     */
    public boolean get_long(String key, IntHolder value)
    throws TypeMismatch {
        Any res_any = find_setting(key);
        
        if (res_any == null) {
            // Not found
            return false;
        } else if (res_any.type().kind().value() == TCKind._tk_long) {
            value.value = res_any.extract_long();
            return true;
        } else if (res_any.type().kind().value() == TCKind._tk_string) {
            String str = res_any.extract_string();
            String str_without_variables = resolve_variables(str);
            
            if (str_without_variables == null) {
                // resolve_variables returns null if a
                // referenced variable is not found
                return false;
            } else {
                value.value = string_into_long(str_without_variables);
                return true;
            }
        } else
            throw new TypeMismatch();
    }
    
    /**
     * Only string settings are accepted, so even a boolean or numeric setting raises TypeMismatch
     * here.
     */
    public boolean get_string(String key, StringHolder value)
    throws TypeMismatch {
        Any res_any = find_setting(key);
        
        if (res_any == null) {
            // Not found
            return false;
        } else if (res_any.type().kind().value() == TCKind._tk_string) {
            String str = res_any.extract_string();
            // References are expanded one level only: if a variable's string value itself contains
            // %{...}, that text is returned unexpanded.
            String str_without_variables = resolve_variables(str);
            // Set before the null check, so value.value becomes null when a referenced variable is
            // missing.
            value.value = str_without_variables;
            
            if (str_without_variables == null) {
                // resolve_variables returns null if a
                // referenced variable is not found
                return false;
            } else {
                return true;
            }
        } else
            throw new TypeMismatch();
    }
    
    /**
     * Replaces the repository list with an empty one, so calling this again drops every added
     * repository, then rebuilds the scope chain from client_name.
     */
    public void initialize(String client_name) {
        m_repositories = new ArrayList();
        
        m_scopes_search_order = list_scopes(client_name);
    }
    
    /**
     * Builds the prefixes of the dot-separated client_name, inserting each at the front so longer
     * prefixes come first; for 'a.b.c' the result is [a,b,c], [a,b], [a], then []. An empty name
     * yields only the root path, and empty segments such as the one in 'a..b' are skipped by the
     * tokenizer.
     */
    private ArrayList list_scopes(String client_name) {
        ArrayList res = new ArrayList();
        StringTokenizer tokenizer = 
            new StringTokenizer(client_name, ".");
        int count = tokenizer.countTokens();
        String[] arr = null;
        for (int i = 0; i < count; i++) {
            // Each prefix is a new array copied from the previous one plus the next segment, so
            // the entries in the result never share storage.
            String tmp[] = new String[i+1];
            if (arr != null) {
                for (int j=0; j < arr.length; j++) {
                    tmp[j] = arr[j];
                }
            }
            try {
                String str = tokenizer.nextToken();
                tmp[tmp.length-1] = str;
            } catch (NoSuchElementException ex) {
            }
            arr = tmp;
            res.add(0, tmp);
        }
        
        // We need to put the root scope ({}) at the end of the vector,
        // in order to have it looked at last
        res.add(new String[0]);
        return res;
    }
    
    /**
     * Splits key on ':' like find_setting, then opens each scope in search order in each
     * repository, using the repository itself for the empty path and get_subscope otherwise. The
     * first scope that exists and has a root context receives the registration; a scope without a
     * root context ends the search in that repository. Any exception from opening or registering,
     * TargetNotFound included, is swallowed and the next scope is tried, so TargetNotFound is
     * thrown only once all are exhausted.
     */
    public ListenerRegistration register_listener(String key, ListenerTargetRange range,
            Listener listener)
    throws
    TargetNotFound {
        StringTokenizer tokenizer = new StringTokenizer(key, ":");
        
        String[] names = new String[tokenizer.countTokens()];
        
        int x;
        
        for (x = 0; x < names.length; ++x)
            try {
                names[x] = tokenizer.nextToken();
            } catch (NoSuchElementException ex) {
            }
        
        String[] found_client_part = null;
        String[] found_server_part = null;
        
        ArrayList for_iteration_repositories = 
            m_repositories;
        for (Iterator it = for_iteration_repositories.iterator();
                it.hasNext(); ) {
            RootConfigScope cur_root = (RootConfigScope) it.next();
            try {
                ArrayList for_iteration_scope = m_scopes_search_order;
                for (Iterator it2 = for_iteration_scope.iterator();
                        it2.hasNext(); ) {
                    String[] scope_local_name = (String[]) it2.next();
                    try {
                        ConfigScope scope = null;
                        if (scope_local_name.length == 0) {
                            scope = cur_root;
                        } else {                       
                            scope = cur_root.get_subscope(scope_local_name);
                        }
                        // A null subscope means this path is absent in this repository, so the
                        // next, shorter path is tried.
                        if (scope != null) {
                            ConfigContext ctx = scope.get_root_context();
                            if (ctx != null) {
                                String[] full_context_name = new String[0];
                                return ctx.register_listener(names, range, listener);
                            }
                            else {
                                // No meaning to continue the search processing
                                break;
                            }
                        }

                    } catch (Exception ex) {
                    }
                }
            } catch (NoSuchElementException ex) {
            }
        }
        
        throw new TargetNotFound();
        
    }
    
    public void remove_all_repositories() {
        m_repositories.clear();
    }
    
    /**
     * Adds to names each text between '%{' and the next '}', then resumes searching after that
     * '}'; for 'x%{a}y%{b}' it adds a and b. Scanning stops at a '%{' with no closing '}'.
     */
    private void add_variable_names(String input, HashSet names) {
        int start = input.indexOf(VARIABLE_START_INDICATOR);
        while (start != -1) {
            int end = input.indexOf(VARIABLE_END_INDICATOR, start);
            if (end == -1)
                break;
            names.add(input.substring(start + VARIABLE_START_INDICATOR.length(), end));
            start = input.indexOf(VARIABLE_START_INDICATOR, end + 1);
        }
    }
    
    /**
     * Builds the result left to right. Literal text between references is copied, each %{name} is
     * replaced by the text of the value found through find_setting, and the tail after the last
     * reference is appended. Returns null if a referenced key is missing or holds a type other
     * than long, double, boolean, string or sequence. For 'x%{a}y' with a = 5 the result is 'x5y'.
     */
    private String resolve_variables(String input_string)
    throws TypeMismatch {
        int variable_name_end_index = 0, string_end_index = 0;
        int full_match_end_index = 0;
        if (input_string.equals(""))
            return input_string;
        
        int variable_name_start_index = input_string.indexOf(VARIABLE_START_INDICATOR, 
                string_end_index);
        
        if (variable_name_start_index == -1)
            return input_string;  // no variable inside
        
        Any res = null;
        StringBuffer sb_answer = new StringBuffer();
        StringHolder extracted_variable_as_string = new StringHolder();
        
        // full_match_end_index marks where uncopied literal text starts, and string_end_index
        // marks where the next search for '%{' begins; both move past the '}' of each reference.
        while ((string_end_index != -1) && (variable_name_start_index != -1)) {
            variable_name_start_index =
                input_string.indexOf(VARIABLE_START_INDICATOR, string_end_index);
            
            variable_name_end_index =
                input_string.indexOf(VARIABLE_END_INDICATOR,
                    variable_name_start_index);
            
            if (variable_name_start_index != -1) {
                // -- This is a_variable_name in the input string
                sb_answer.append(input_string.substring(full_match_end_index,
                        variable_name_start_index));
                
                // We look for the value of variable_name in the hierarchy of
                // scopes linked to variable Scope
                
                String variable_name =
                    input_string.substring(
                        variable_name_start_index + VARIABLE_START_INDICATOR.length(),
                        variable_name_end_index);
                
                // The name is a full key, so it may contain ':' parts and is searched over every
                // repository and scope like any other setting.
                res = find_setting(variable_name);
                
                if (res == null) {
                    // this variable is not found
                    return null;
                }
                
                String type_id = "";
                
                TypeCode tc = res.type();
                
                // Resolve TypeCode aliases
                if (tc.kind() == TCKind.tk_alias) {
                    // Follows the alias chain until content_type yields a non-alias type, and tc
                    // takes that type so the value is read by its real kind.
                    TypeCode tmp = tc;
                    while (tmp.kind() == TCKind.tk_alias) {
                        try {
                            tmp = tmp.content_type();
                            if (tmp.kind() != TCKind.tk_alias) {
                                tc = tmp;
                                break;
                            }
                        } catch (BadKind ex) {
                            // Should not happen: default return value if kind
                            // is alias
                            return null;
                        }
                    }
                }
                
                switch (tc.kind().value()) {
                    case TCKind._tk_long:
                        // Numbers are rendered with Integer.toString and Double.toString, so 5
                        // gives '5' and 2.5 gives '2.5', which the string_into_ parsers read back.
                        type_id = Integer.toString(res.extract_long());
                        break;
                        
                    case TCKind._tk_double:
                        type_id = Double.toString(res.extract_double());
                        break;
                        
                    case TCKind._tk_boolean:
                        type_id = res.extract_boolean() ? "true" : "false";
                        break;
                        
                    case TCKind._tk_string:
                        type_id = res.extract_string();
                        break;

                    case TCKind._tk_sequence:
                        // This is a list
                        
                        String[] list = ConfigListHelper.extract(res);
                        // Joined with LIST_SEPARATOR so that the final split in get_list turns a
                        // list variable back into separate elements.
                        String list_as_string = "";
                        
                        for (int x = 0; x < list.length; ++x) {
                            if (x != 0)
                                list_as_string += LIST_SEPARATOR;
                            
                            list_as_string += list[x];
                        }
                        
                        type_id = list_as_string;
                        break;
                        
                    default:
                        // Other cases are not allowed
                        return null;
                }
                
                sb_answer.append(type_id);
                // Moves past the closing '}' so the next literal copy starts right after the
                // reference.
                full_match_end_index = variable_name_end_index + 1;
            } else {
                // -- No more variables
                sb_answer.append(input_string.substring(full_match_end_index,
                        input_string.length()));
            }
            
            string_end_index = variable_name_end_index + 1;
        }
        
        return sb_answer.toString();
    }
    
    public void shutdown() {
        // Currently do nothing
    }
    
    /**
     * Splits input on separator, trims each non-empty piece and returns null when there are none.
     * A piece of only spaces passes the length test before trimming, so it becomes an empty
     * string. With a separator other than LIST_SEPARATOR, a single element yields a two-entry
     * array whose first entry is empty.
     */
    private String[] string_into_array(String input,
            String separator) {
        int from = 0;
        int next_s = 0;
        int do_while_copy = 0;
        int idx = 0;
        String element_value = null;
        
        Vector only_as_strings = new Vector(1);
        
        do {
            next_s = input.indexOf(separator, from);
            
            if (next_s != -1)
                element_value = input.substring(from, next_s);
            else
                element_value = input.substring(from);
            
            if (element_value.length() > 0)
                only_as_strings.addElement(element_value.trim());
            
            do_while_copy = next_s + separator.length();
            from = do_while_copy;
        } while (next_s != -1);
        
        String[] result = null;
        int only_as_strings_size = only_as_strings.size();
        int idx_only_as_strings = 0;
        
        if (only_as_strings_size > 0) {
            if ((only_as_strings_size == 1) && !(separator.equals(LIST_SEPARATOR))) {
                result = new String[2];
                result[0] = "";
                result[1] = (String) only_as_strings.elementAt(0);
            } else {
                result = new String[only_as_strings_size];
                
                for (idx_only_as_strings = 0; idx_only_as_strings < only_as_strings_size;
                        idx_only_as_strings++)
                    result[idx_only_as_strings] =
                        (String) only_as_strings.elementAt(idx_only_as_strings);
            }
        }
        
        return result;
    }
    
    private boolean string_into_boolean(String prop_value)
    throws TypeMismatch {
        Boolean value = null;
        
        try {
            value = new Boolean(prop_value);
        } catch (NumberFormatException ex) {
            throw new TypeMismatch();
        }
        
        return value.booleanValue();
    }
    
    private double string_into_double(String prop_value)
    throws TypeMismatch {
        Double value = null;
        
        try {
            // Double(String) accepts forms such as ' 2.5 ', '1e3', 'NaN' or 'Infinity' and throws
            // NumberFormatException otherwise.
            value = new Double(prop_value);
        } catch (NumberFormatException ex) {
            throw new TypeMismatch();
        }
        
        return value.doubleValue();
    }
    
    private int string_into_long(String prop_value)
    throws TypeMismatch {
        Integer value = null;
        
        try {
            // Integer(String) accepts only an optional sign and decimal digits within int range,
            // with no surrounding spaces, so '2147483648', '1.0' or ' 5' raise TypeMismatch.
            value = new Integer(prop_value);
        } catch (NumberFormatException ex) {
            throw new TypeMismatch();
        }
        
        return value.intValue();
    }
    
    public String toString() {
        return "ConfigurationImpl";
    }
}
