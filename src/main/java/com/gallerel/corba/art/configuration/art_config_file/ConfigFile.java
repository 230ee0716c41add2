package com.gallerel.corba.art.configuration.art_config_file;

import com.gallerel.corba.art.CoreExceptionMessages;
import com.gallerel.corba.art.configuration.art_config_common.ConfigSource;
import com.gallerel.corba.art.configuration.art_config_common.VariableType;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.INITIALIZE;

//----------------------------------------------------------------------------
// class ConfigFile
//
//  This class supports the private managent of Configuration Data
//	loaded out of a domain configuration file. The file is a sequence
//	of statements:
//
//	  # comment up to the end of the line
//	  name = "string";             name = ["list", "of", "strings"];
//	  name = 42;  name = 1.5;      name = true;   (long, double, boolean)
//	  scope { statements };        scopes nest; names may hold ':' namespaces
//	  include "other.cfg";         relative to the including file
//	
//----------------------------------------------------------------------------
public class ConfigFile extends ConfigSource
{
	private static final String INCLUDE_KEYWORD = "include";
	private static final String PUNCTUATION = "{}[],;=";

	private String m_file_name;		// file being parsed
	private String m_text;			// its contents
	private int    m_pos;			// parse position in m_text
	private int    m_line;			// line of m_pos, for errors
	private String m_token;			// current token, null at end of file
	private boolean m_quoted;		// current token was a quoted string

	/**
	 * Parser state is saved and restored in finally, so a nested call made mid-parse resumes the
	 * outer file where it was, even after a parse error.
	 */
	public boolean readConfigSource(String source, String scope)
	{
		// An include names a file relative to the file that includes it.
		if((m_file_name != null)&&(!(new File(source).isAbsolute())))
		{
			// Relative includes resolve against the including file: "b.cfg" included from
			// "/etc/x/a.cfg" reads "/etc/x/b.cfg".
			source = new File(new File(m_file_name).getParentFile(), source).getPath();
		}
		String text = read_file(source);
		if(text == null)
		{
			return false;
		}
		String file_name = m_file_name;
		String outer_text = m_text;
		int pos = m_pos;
		int line = m_line;
		String token = m_token;
		boolean quoted = m_quoted;
		try
		{
			m_file_name = source;
			m_text = text;
			m_pos = 0;
			m_line = 1;
			next_token();
			parse_statements(null, scope);
			// A stray '}' ends parse_statements at the top level; it is rejected here.
			if(m_token != null)
			{
				parse_error();
			}
		}
		finally
		{
			m_file_name = file_name;
			m_text = outer_text;
			m_pos = pos;
			m_line = line;
			m_token = token;
			m_quoted = quoted;
		}
		// Only a missing or unreadable file returns false; bad syntax throws INITIALIZE instead.
		return true;
	}

	//----------------------------------
    // read_file: the file, else a resource
    // of that name on the CLASSPATH
    //----------------------------------
	private String read_file(String file_name)
	{
		try
		{
			InputStream in = null;
			// A path that is not a file is tried as a class-path resource, with separators turned
			// to '/' and leading slashes dropped: "/conf/a.cfg" becomes "conf/a.cfg".
			if(new File(file_name).isFile())
			{
				in = new FileInputStream(file_name);
			}
			else
			{
				in = getClass().getClassLoader().getResourceAsStream(file_name.replace(File.separatorChar, '/').replaceFirst("^/+", ""));
			}
			if(in == null)
			{
				return null;
			}
			Reader reader = new InputStreamReader(in, "UTF-8");
			StringBuffer text = new StringBuffer();
			char[] buf = new char[4096];
			int n;
			while((n = reader.read(buf)) != -1)
			{
				text.append(buf, 0, n);
			}
			reader.close();
			return text.toString();
		}
		catch(IOException ex)
		{
			return null;
		}
	}

	private void parse_statements(String scopebuf, String scope)
	{
		while((m_token != null)&&!(is("}")))
		{
			String name = m_token;
			if(m_quoted || PUNCTUATION.indexOf(name.charAt(0)) != -1)
			{
				parse_error();
			}
			next_token();
			// include is a keyword only before a quoted string; otherwise it is an ordinary
			// variable name.
			if(INCLUDE_KEYWORD.equals(name) && m_quoted)
			{
				String file = m_token;
				next_token();
				expect(";");
				nodifyStatement(null, VariableType.STRING, null, file, scope);
			}
			else if(is("{"))
			{
				next_token();
				// Nested scope names are joined with '.': a { b { x = 1; } } records x under
				// "a.b".
				parse_statements(scopebuf == null ? name : scopebuf + "." + name, scope);
				expect("}");
				// The ';' after a closing '}' is optional.
				if(is(";"))
				{
					next_token();
				}
			}
			else
			{
				expect("=");
				parse_value(scopebuf, name, scope);
				expect(";");
			}
		}
	}

	private void parse_value(String scopebuf, String name, String scope)
	{
		if(m_token == null)
		{
			parse_error();
		}
		if(m_quoted)
		{
			nodifyStatement(scopebuf, VariableType.STRING, name, m_token, scope);
			next_token();
		}
		else if(is("["))
		{
			// The elements are handed on joined by the list separator.
			StringBuffer list = new StringBuffer();
			next_token();
			// Elements must be quoted strings; [] gives an empty value, and a trailing comma
			// before ']' is accepted.
			while(m_quoted)
			{
				if(list.length() > 0)
				{
					list.append(VariableType.LIST_ELEM_SEPARATOR);
				}
				list.append(m_token);
				next_token();
				if(!(is(",")))
				{
					break;
				}
				next_token();
			}
			expect("]");
			nodifyStatement(scopebuf, VariableType.LIST, name, list.toString(), scope);
		}
		else
		{
			// Order matters: "42" matches both number patterns and must come out LONG; "1.", ".5"
			// and "1e3" are DOUBLE.
			int type = VariableType.UNDEFINED;
			if("true".equals(m_token) || "false".equals(m_token))
			{
				type = VariableType.BOOLEAN;
			}
			else if(m_token.matches("[-+]?[0-9]+"))
			{
				type = VariableType.LONG;
			}
			else if(m_token.matches("[-+]?([0-9]+\\.?[0-9]*|\\.[0-9]+)([eE][-+]?[0-9]+)?"))
			{
				type = VariableType.DOUBLE;
			}
			else
			{
				parse_error();
			}
			nodifyStatement(scopebuf, type, name, m_token, scope);
			next_token();
		}
	}

	private boolean is(String punctuation)
	{
		return (m_token != null)&&!m_quoted&&m_token.equals(punctuation);
	}

	private void expect(String punctuation)
	{
		if(!(is(punctuation)))
		{
			parse_error();
		}
		next_token();
	}

	private void parse_error()
	{
		throw new INITIALIZE(CoreExceptionMessages.ERROR_PARSING_CONFIG_FILE_MSG + m_file_name
			+ ", line " + m_line + (m_token == null ? "" : ", at " + m_token),
			1230242048, CompletionStatus.COMPLETED_NO);
	}

	//----------------------------------
    // next_token: skips blanks and comments, then reads
    // a punctuation mark, a quoted string or a word
    //----------------------------------
	private void next_token()
	{
		m_token = null;
		m_quoted = false;
		int len = m_text.length();
		while(m_pos < len)
		{
			char c = m_text.charAt(m_pos);
			// Only '\n' counts a line, so "\r\n" counts once and a lone '\r' never.
			if(c == '\n')
			{
				m_line++;
				m_pos++;
			}
			else if(Character.isWhitespace(c))
			{
				m_pos++;
			}
			else if(c == '#')
			{
				while((m_pos < len)&&(m_text.charAt(m_pos) != '\n'))
				{
					m_pos++;
				}
			}
			else
			{
				break;
			}
		}
		if(m_pos >= len)
		{
			return;
		}
		char c = m_text.charAt(m_pos);
		if(PUNCTUATION.indexOf(c) != -1)
		{
			m_token = String.valueOf(c);
			m_pos++;
		}
		else if(c == '"')
		{
			int end = m_text.indexOf('"', m_pos + 1);
			// Strings have no escapes and may not span lines; the closing quote must come before
			// the next newline.
			if((end == -1)||(m_text.indexOf('\n', m_pos) != -1 && m_text.indexOf('\n', m_pos) < end))
			{
				parse_error();
			}
			m_token = m_text.substring(m_pos + 1, end);
			m_quoted = true;
			m_pos = end + 1;
		}
		else
		{
			int start = m_pos;
			// A word ends at whitespace, punctuation, a quote or '#', so "x=1;" gives x, =, 1 and
			// ;.
			while((m_pos < len)&&!(Character.isWhitespace(m_text.charAt(m_pos)))
				&&(PUNCTUATION.indexOf(m_text.charAt(m_pos)) == -1)
				&&(m_text.charAt(m_pos) != '"')&&(m_text.charAt(m_pos) != '#'))
			{
				m_pos++;
			}
			m_token = m_text.substring(start, m_pos);
		}
	}
};
