/*
 * Builds customer metadata by hand and prints the client config that ExtJSUtils makes from it:
 * first the default form, then the grids of its sub-entities. The birth date and the one-to-one
 * city lookup share the Contact group. The orders attribute is a sub-entity whose own entity has a
 * total.
 */
package demo;

import com.google.gson.Gson;
import com.icg.entityclassutils.Attribute;
import com.icg.entityclassutils.Entity;
import com.icg.entityclassutils.Grouper;

import java.util.ArrayList;
import java.util.List;

import org.braronex.core.extjs.components.ExtJSUtils;

/**
 * Describes a customer entity and prints its default form and the grids of its sub-entities.
 */
public class example {

	private static Attribute attribute(String name,String label,String type){
		Attribute a = new Attribute();
		a.setName(name);
		a.setLabel(label);
		a.setType(type);
		a.setNullable(Boolean.TRUE);
		return a;
	}
	
	public static void main(String[] args){
		Entity city = new Entity();
		city.setId("city");
		city.setUrlPath("city");
		// The city lookup shows this attribute. ExtJSUtilsTest expects such a lookup to become a
		// combo whose displayField is this name and whose store lists city_id and then city_name.
		city.setOptionVisible(attribute("city_name","City",Attribute.VARCHAR));
		
		Entity order = new Entity();
		order.setId("order");
		order.setName("Order");
		order.getAllAttributes().add(attribute("total","Total",Attribute.DOUBLE));
		
		Grouper contact = new Grouper();
		contact.setId(1);
		contact.setName("Contact");
		
		List<Attribute> attrs = new ArrayList<Attribute>();
		attrs.add(attribute("name","Name",Attribute.VARCHAR));
		Attribute birth = attribute("birth","Birth date",Attribute.DATE);
		birth.setGroup(contact);
		attrs.add(birth);
		Attribute active = attribute("active","Active",Attribute.BOOLEAN);
		active.setYesValue("Yes");
		active.setNoValue("No");
		// Picks which radio box starts checked; in ExtJSUtilsTest the value no checks the second
		// box.
		active.setYesNoSelect("yes");
		attrs.add(active);
		Attribute cityAttr = attribute("city_id","City",Attribute.ENTITY);
		cityAttr.setMultiplicity(Attribute.MULTIPLICITY_1);
		cityAttr.setEntity(city);
		cityAttr.setGroup(contact);
		attrs.add(cityAttr);
		Attribute orders = attribute("orders","Orders",Attribute.SUBENTITY);
		orders.setEntity(order);
		attrs.add(orders);
		
		Entity customer = new Entity();
		customer.setId("customer");
		customer.setName("Customer");
		customer.setUrlPath("customer");
		customer.getGroups().add(contact);
		customer.setAllAttributes(attrs);
		
		System.out.println(ExtJSUtils.getEntityDefaultForm(customer, null));
		// The grids are written with Gson, then passed through parseExpression, which turns quoted
		// JavaScript expression strings back into bare code.
		System.out.println(ExtJSUtils.parseExpression(new Gson().toJson(ExtJSUtils.subentities(customer))));
	}
}
