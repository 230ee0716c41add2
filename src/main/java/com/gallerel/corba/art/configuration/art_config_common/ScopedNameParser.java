package com.gallerel.corba.art.configuration.art_config_common;

import java.util.StringTokenizer;

//----------------------------------------------------------------------------
// class ScopedNameParser
//
//  Splits a scoped variable name such as "scope.subscope.a:b:c" on '.'.
//	The last component is the variable (with its ':' namespaces), the
//	ones before it are the scope path.
//	
//----------------------------------------------------------------------------
public class ScopedNameParser
{
	private static final String SCOPE_SEPARATOR = ".";

	public static String[] parse(String var_name)
	{
		// StringTokenizer skips empty tokens, so "a..b" and ".a." give ["a","b"] and ["a"], and an
		// empty name gives an empty array.
		StringTokenizer st = new StringTokenizer(var_name, SCOPE_SEPARATOR);
		String[] components = new String[st.countTokens()];
		for (int i = 0; i < components.length; i++)
		{
			components[i] = st.nextToken();
		}
		return components;
	}
};
