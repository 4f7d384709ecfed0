/*
 * Runs a standalone demo that parses a hard-coded tree of folders and checkable leaf items with
 * Gson into a list of Node objects, then prints the text of each top-level entry.
 */
package demo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.braronex.core.extjs.components.Node;

public class parser {
	
	public static void main(String[] args){
		// The literal is JavaScript-style notation with unquoted names and single-quoted strings.
		// Gson's fromJson reads leniently, which accepts both. Nesting goes three levels deep, as
		// in Grocery List > Energy foods > Coffee.
		String json = "[{\n"+
		"    text: 'To Do', \n"+ 
		"    cls: 'folder',\n"+
        "    children: [{\n"+
        "        text: 'Go jogging',\n"+
        "        leaf: true,\n"+
        "        checked: false\n"+
        "    },{\n"+
        "        text: 'Take a nap',\n"+
        "        leaf: true,\n"+
        "        checked: false\n"+
        "    },{\n"+
        "        text: 'Climb Everest',\n"+
        "        leaf: true,\n"+
        "        checked: false\n"+
        "    }]\n"+
    "},{\n"+
    "    text: 'Grocery List',\n"+
    "    cls: 'folder',\n"+
    "    children: [{\n"+
    "        text: 'Bananas',\n"+
    "        leaf: true,\n"+
    "        checked: false\n"+
    "    },{\n"+
    "        text: 'Milk',\n"+
    "        leaf: true,\n"+
    "        checked: false\n"+
    "    },{\n"+
    "        text: 'Cereal',\n"+
    "        leaf: true,\n"+
    "        checked: false\n"+
    "    },{\n"+
    "        text: 'Energy foods',\n"+
    "        cls: 'folder',\n"+
    "        children: [{\n"+
    "            text: 'Coffee',\n"+
    "            leaf: true,\n"+
    "            checked: false\n"+
    "        },{\n"+
    "            text: 'Red Bull',\n"+
    "            leaf: true,\n"+
    "            checked: false\n"+
    "        }]\n"+
    "    }]\n"+
    "},{\n"+
    "    text: 'Remodel Project', \n"+
    "    cls: 'folder',\n"+
    "    children: [{\n"+
    "        text: 'Finish the budget',\n"+
    "        leaf: true,\n"+
    "        checked: false\n"+
    "    },{\n"+
    "        text: 'Call contractors',\n"+
    "        leaf: true,\n"+
    "        checked: false\n"+
    "    },{\n"+
    "        text: 'Choose design',\n"+
    "        leaf: true,\n"+
    "        checked: false\n"+
    "    }]\n"+
    "}]";
		Gson g = new Gson();
		// An anonymous TypeToken subclass keeps the ArrayList<Node> element type at run time, so
		// Gson builds Node objects instead of generic maps.
		Type listType = new TypeToken<ArrayList<Node>>(){}.getType();
		List<Node> nodes = g.fromJson(json, listType);
		// Only the top level is walked, so this prints three lines: To Do, Grocery List and
		// Remodel Project. Nested children are not visited.
		for(Node ob:nodes)
			System.out.println(ob.getText());
	}
}
