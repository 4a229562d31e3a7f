/*
 * Finds the declared methods and fields of the class held by a ClassifierAnalyser, using
 * reflection to filter them by exact name, by modifier conditions, or both. Each search reads
 * getDeclaredMethods or getDeclaredFields, so inherited members are not seen. Matches go into a
 * new raw ArrayList of Method or Field objects, which is empty when nothing matches. Modifier
 * filtering goes through the shared testCondition with integer codes; the field searches fix
 * access to "any" and abstract to "not abstract". Matches from the filtered searches are also
 * printed to standard output.
 */
package ter.API.Search;

import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

import ter.API.ClassifierAnalyser;

public class BasicsSearch implements SearchServices {

	// //////////////////////////////////////////////////////////////////////
	// implement SearchMethod
	public ArrayList getMethod(ClassifierAnalyser cls, String name) {
		ArrayList methods = new ArrayList();
		Method[] methods2 = cls.getClassAnalysed().getDeclaredMethods();
		for (int i = 0; i < methods2.length; i++) {
			// compareTo returning 0 means an exact, case-sensitive match, so every overload with
			// this name is collected.
			if ((methods2[i].getName()).compareTo(name) == 0)
				methods.add(methods2[i]);
		}
		return methods;
	}

	public ArrayList getMethod(ClassifierAnalyser cls, String name, int acces,
			int stat, int f, int abs) {
		ArrayList methods = new ArrayList();
		int i;
		Method[] methods2 = cls.getClassAnalysed().getDeclaredMethods();
		for (i = 0; i < methods2.length; i++) {
			// The name is tested first, so testCondition runs only for methods that already share
			// the name.
			if (methods2[i].getName().compareTo(name) == 0
					&& testCondition(methods2[i], acces, stat, f, abs)) {
				methods.add(methods2[i]);
				System.out.println("ok " + methods2[i].getName());
			}
		}
		return methods;
	}

	public ArrayList getMethod(ClassifierAnalyser cls, int acces, int stat,
			int f, int abs) {
		ArrayList methods = new ArrayList();
		int i;
		Method[] methods2 = cls.getClassAnalysed().getDeclaredMethods();
		for (i = 0; i < methods2.length; i++) {
			// With no name test, every declared method of any name goes through the modifier
			// filter.
			if (testCondition(methods2[i], acces, stat, f, abs)) {
				methods.add(methods2[i]);
				System.out.println("ok " + methods2[i].getName());
			}
		}
		return methods;
	}

	// ////////////////////////////////////////////////////////////////////////
	// internal to test condition
	private boolean testCondition(Member element, int acces, int stat, int f,
			int abs) {
		// all field of element must be filled
		// for each condition a 3 state logic have implemented
		// acces: 1 public, 2 private, 3 protected, 4 any
		// stat / f: 1 yes, 2 no, 3 any
		// abs: 1 abstract, 3 not abstract
		boolean protectionMatches = false;
		boolean staticMatches = false;

		boolean finalMatches = false;
		boolean abstractMatches = false;

		// A public member matches only acces 1 (Modifier.PUBLIC), a private one only 2
		// (Modifier.PRIVATE) and a protected one only the literal 3. A member with none of these
		// keeps protectionMatches false unless acces is 4.
		if ((Modifier.isPrivate(element.getModifiers())))
			if (Modifier.PRIVATE == acces)
				protectionMatches = true;
			else
				protectionMatches = false;

		if ((Modifier.isPublic(element.getModifiers())))
			if (Modifier.PUBLIC == acces)
				protectionMatches = true;
			else
				protectionMatches = false;

		if ((Modifier.isProtected(element.getModifiers())))
			if (3 == acces)
				protectionMatches = true;
			else
				protectionMatches = false;

		// this is for the case that any condition over the acces modifier
		// is putted
		if (acces == 4)
			protectionMatches = true;

		// The checks are nested, so a failed access test skips the rest. stat and f must each be
		// 1, 2 or 3; any other value leaves its flag false and rejects the member.
		if (protectionMatches) {
			// 3 kinds of modifier of a method: fina, static and abs
			if (stat == 3)
				staticMatches = true;
			if (stat == 1)
				if (Modifier.isStatic(element.getModifiers()))
					staticMatches = true;
			if (stat == 2)
				if (!Modifier.isStatic(element.getModifiers()))
					staticMatches = true;

			if (f == 3)
				finalMatches = true;
			if (f == 1)
				if (Modifier.isFinal(element.getModifiers()))
					finalMatches = true;
			if (f == 2)
				if (!Modifier.isFinal(element.getModifiers()))
					finalMatches = true;

			// Example: a public static non-abstract method with acces 1, stat 1, f 3 and abs 3
			// passes the access, static and final tests, then takes the else branch and matches
			// because abs is 3. Only abs 1 or 3 can ever match.
			if (staticMatches && finalMatches) {
				if (Modifier.isAbstract(element.getModifiers()))
					if (1 == abs)
						abstractMatches = true;
					else
						abstractMatches = false;
				else if (3 == abs)
					abstractMatches = true;
			}

			if (abstractMatches)
				return true;
		}

		return false;
	}

	// ///////////////////////////////////////////////////////////////////:
	// SearchVariable

	public ArrayList getVariable(ClassifierAnalyser cls, String name) {
		ArrayList variables = new ArrayList();
		Field[] variables2 = cls.getClassAnalysed().getDeclaredFields();
		for (int i = 0; i < variables2.length; i++) {
			if (variables2[i].getName().compareTo(name) == 0)
				variables.add(variables2[i]);
		}
		return variables;
	}

	public ArrayList getVariable(ClassifierAnalyser cls, String name, int stat,
			int f) {
		Field[] variables2 = cls.getClassAnalysed().getDeclaredFields();
		ArrayList variables = new ArrayList();
		for (int i = 0; i < variables2.length; i++) {
			if (variables2[i].getName().compareTo(name) == 0
					&& testCondition(variables2[i],
							4, stat, f,
							3)) {
				variables.add(variables2[i]);
				System.out.println("ok " + variables2[i].getName());
			}
		}
		return variables;
	}

	public ArrayList getVariable(ClassifierAnalyser cls, int stat, int f) {
		Field[] variables2 = cls.getClassAnalysed().getDeclaredFields();
		ArrayList variables = new ArrayList();
		for (int i = 0; i < variables2.length; i++) {
			// Same fixed codes as the named variant, but every declared field is tested regardless
			// of name.
			if (testCondition(variables2[i], 4,
					stat, f, 3)) {
				variables.add(variables2[i]);
				System.out.println("ok " + variables2[i].getName());
			}
		}
		return variables;

	}
}
