/*
 * Tests ExtJSUtils by building Entity metadata with small helpers, serializing the returned
 * component objects with Gson, and checking single keys or an outline string of the whole item
 * tree. The entity, group and block helpers wire attributes to groups and blocks and register
 * these on the entity, so each test only states which attribute belongs where. The outline helper
 * puts a form's nesting, xtypes, names, titles and hidden flags into one comparable string.
 */
package org.braronex.core.extjs.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.icg.entityclassutils.Attribute;
import com.icg.entityclassutils.Block;
import com.icg.entityclassutils.Entity;
import com.icg.entityclassutils.Grouper;
import com.icg.entityclassutils.SimpleObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.braronex.db.utils.Table;
import org.junit.Test;

public class ExtJSUtilsTest {

	/**
	 * Gson leaves out null fields, so the has checks in these tests show whether ExtJSUtils set a
	 * value at all.
	 */
	private static JsonObject json(Object o){
		return new Gson().toJsonTree(o).getAsJsonObject();
	}
	
	/**
	 * Returns child i of the items array; a missing array or index throws and fails the test.
	 */
	private static JsonObject item(JsonObject parent,int i){
		return parent.getAsJsonArray("items").get(i).getAsJsonObject();
	}
	
	/** xtype, name or title, "(hidden)" and the items in brackets, e.g. form:e[textfield:a]. */
	private static String outline(JsonElement element){
		JsonObject o = element.getAsJsonObject();
		// Items with no xtype, such as the boxes of a checkbox group, start with an empty string,
		// which gives :tags.
		String s = o.has("xtype")?o.get("xtype").getAsString():"";
		for(String key:new String[]{"name","title"}){
			if(o.has(key))
				s += ":"+o.get(key).getAsString();
		}
		// Only the presence of the key counts, so hidden false would also print (hidden).
		if(o.has("hidden"))
			s += "(hidden)";
		if(o.has("items")){
			List<String> items = new ArrayList<String>();
			for(JsonElement i:o.getAsJsonArray("items"))
				items.add(outline(i));
			// List.toString supplies the brackets and the comma-space separators; an empty items
			// array prints [].
			s += items;
		}
		return s;
	}
	
	private static List<String> names(JsonArray fields){
		List<String> names = new ArrayList<String>();
		for(JsonElement f:fields)
			names.add(f.getAsJsonObject().get("name").getAsString());
		return names;
	}
	
	/**
	 * The label is the upper-cased name, so a header B can be told apart from a dataIndex b;
	 * nullable is left unset.
	 */
	private static Attribute attribute(String name,String type){
		Attribute a = new Attribute();
		a.setName(name);
		a.setLabel(name.toUpperCase());
		a.setType(type);
		return a;
	}
	
	/**
	 * One id doubles as name and URL path, so expected values like entity/jsondata/e and e_id all
	 * come from it; the list is copied because Arrays.asList gives a fixed-size one.
	 */
	private static Entity entity(String id,Attribute... attrs){
		Entity e = new Entity();
		e.setId(id);
		e.setName(id);
		e.setUrlPath(id);
		e.setAllAttributes(new ArrayList<Attribute>(Arrays.asList(attrs)));
		return e;
	}
	
	/**
	 * Links each attribute to the new group and registers the group on the entity; block may be
	 * null, which keeps the group outside every block.
	 */
	private static Grouper group(Entity e,int id,String name,Block block,Attribute... attrs){
		Grouper g = new Grouper();
		g.setId(id);
		g.setName(name);
		g.setBlock(block);
		for(Attribute a:attrs)
			a.setGroup(g);
		e.getGroups().add(g);
		return g;
	}
	
	private static Block block(Entity e,int id,String name,Attribute... attrs){
		Block b = new Block();
		b.setId(id);
		b.setName(name);
		for(Attribute a:attrs)
			a.setBlock(b);
		e.getBlocks().add(b);
		return b;
	}
	
	@Test
	public void defaultFormIsFlatWithoutBlocksOrSubEntities(){
		Attribute b = attribute("b",Attribute.VARCHAR), c = attribute("c",Attribute.TEXT);
		Entity e = entity("e",attribute("a",Attribute.VARCHAR),b,c);
		group(e,1,"Contact",null,b);
		// A group named - gives a fieldset without a title, and the Empty group, which has no
		// attributes, gives no fieldset at all.
		group(e,2,"-",null,c);
		group(e,3,"Empty",null);
		// getEntityDefaultForm returns a JSON string, so it is parsed here instead of going
		// through json; the parent p adds hidden p_id after the entity's own e_id.
		JsonObject form = JsonParser.parseString(ExtJSUtils.getEntityDefaultForm(e, entity("p"))).getAsJsonObject();
		assertEquals("form:e[textfield:a, fieldset:Contact[textfield:b], fieldset[textarea:c], hidden:e_id, hidden:p_id]", outline(form));
		assertEquals("padding:10px", form.get("bodyStyle").getAsString());
		assertEquals("load/persist/e", form.get("url").getAsString());
		assertEquals("side", form.getAsJsonObject("defaults").get("msgTarget").getAsString());
	}
	
	@Test
	public void defaultFormUsesPanelsForBlocksAndSubEntities(){
		Attribute x = attribute("x",Attribute.VARCHAR), y = attribute("y",Attribute.VARCHAR);
		Entity e = entity("e",x,y);
		Block main = block(e,1,"Main",x);
		block(e,2,"Empty");
		group(e,1,"G",main,y);
		JsonObject form = json(ExtJSUtils.formFromAttributes(e, null));
		// With blocks, the key sits alone in a hidden, untitled first panel. Each block with
		// attributes becomes a panel titled by its name, and group G, placed in block Main, nests
		// as a fieldset inside it. The Empty block is dropped.
		assertEquals("form:e[panel(hidden)[hidden:e_id], panel:Main[textfield:x, fieldset:G[textfield:y]]]", outline(form));
		assertEquals("form", form.getAsJsonObject("defaults").get("layout").getAsString());
		assertFalse(form.has("bodyStyle"));
		
		Entity withSub = entity("e",attribute("a",Attribute.VARCHAR),attribute("s",Attribute.SUBENTITY));
		// Without blocks but with a sub-entity, every field goes into one untitled panel with the
		// key first, and the sub-entity attribute s gives no field.
		assertEquals("form:e[panel[hidden:e_id, textfield:a]]", outline(json(ExtJSUtils.formFromAttributes(withSub, null))));
	}
	
	@Test
	public void extjsFormPanelWithAndWithoutBlocks(){
		Attribute b = attribute("b",Attribute.VARCHAR);
		Entity e = entity("e",attribute("a",Attribute.VARCHAR),b);
		e.setUrlPersist("save/e");
		group(e,1,"G",null,b);
		// EXTJSFormPanel takes the form url from urlPersist, here save/e, and without blocks lists
		// the key last.
		JsonObject flat = json(ExtJSUtils.EXTJSFormPanel(e));
		assertEquals("form:e[textfield:a, fieldset:G[textfield:b], hidden:e_id]", outline(flat));
		assertEquals("save/e", flat.get("url").getAsString());
		
		Attribute x = attribute("x",Attribute.VARCHAR);
		Entity blocked = entity("e",x);
		block(blocked,1,"Main",x);
		block(blocked,2,"Empty");
		assertEquals("form:e[panel(hidden)[hidden:e_id], panel:Main[textfield:x]]", outline(json(ExtJSUtils.EXTJSFormPanel(blocked))));
	}
	
	@Test
	public void eachAttributeTypeBecomesItsField(){
		Entity cityEntity = entity("city");
		cityEntity.setOptionVisible(attribute("city_name",Attribute.VARCHAR));
		Attribute city = attribute("city_id",Attribute.ENTITY);
		city.setMultiplicity(Attribute.MULTIPLICITY_1);
		city.setEntity(cityEntity);
		Attribute tags = attribute("tags",Attribute.ENTITY);
		tags.setMultiplicity("*");
		for(String value:new String[]{"red","blue"}){
			SimpleObject o = new SimpleObject();
			// Ids follow the list size, so red gets 1 and blue gets 2, which is the inputValue
			// checked below.
			o.setId(tags.getData().size()+1);
			o.setValue(value);
			tags.getData().add(o);
		}
		Attribute active = attribute("active",Attribute.BOOLEAN);
		active.setYesValue("Y");
		active.setNoValue("N");
		active.setYesNoSelect("no");
		Attribute qty = attribute("qty",Attribute.INTEGER);
		qty.setMinValue(1.0);
		qty.setMaxValue(9.0);
		Attribute count = attribute("count",Attribute.INT);
		count.setMinValue(1.0);
		Entity e = entity("e",city,tags,active,qty,count);
		
		// Only the string form shows the store as a bare new Ext.data.JsonStore expression, so it
		// is matched as an exact substring.
		assertTrue(ExtJSUtils.getEntityDefaultForm(e, null).contains("\"store\":new Ext.data.JsonStore({\"url\":\"entity/jsondata/city\",\"fields\":[{\"name\":\"city_id\"},{\"name\":\"city_name\"}],\"autoLoad\":true})"));
		JsonObject form = json(ExtJSUtils.formFromAttributes(e, null));
		JsonObject combo = item(form,0);
		assertEquals("combo", combo.get("xtype").getAsString());
		assertEquals("city_name", combo.get("displayField").getAsString());
		
		JsonObject group = item(form,1);
		// Multiplicity * with data gives a checkbox group with one box per data entry, each named
		// after the attribute.
		assertEquals("checkboxgroup[:tags, :tags]", outline(group));
		assertEquals("blue", item(group,1).get("boxLabel").getAsString());
		assertEquals("2", item(group,1).get("inputValue").getAsString());
		
		JsonObject radio = item(form,2);
		assertEquals("radiogroup:active[:active, :active]", outline(radio));
		assertFalse(item(radio,0).has("checked"));
		assertTrue(item(radio,1).get("checked").getAsBoolean());
		
		assertEquals(9, item(form,3).get("maxValue").getAsInt());
		assertEquals("numberfield", item(form,4).get("xtype").getAsString());
		// count is of type int and has minValue 1.0 set, yet the test expects no minValue key,
		// while qty, of type integer, keeps its maxValue.
		assertFalse(item(form,4).has("minValue"));
		assertNull(ExtJSUtils.attributetypeTOExtJSType("blob"));
	}
	
	@Test
	public void subentitiesGiveAGridEach(){
		Entity order = entity("order",attribute("total",Attribute.DOUBLE));
		Attribute orders = attribute("orders",Attribute.SUBENTITY);
		orders.setLabel("Orders");
		orders.setEntity(order);
		// Only the sub-entity attribute orders yields a grid; the varchar a does not.
		List<GridPanel> grids = ExtJSUtils.subentities(entity("e",attribute("a",Attribute.VARCHAR),orders));
		assertEquals(1, grids.size());
		JsonObject grid = json(grids.get(0));
		assertEquals("grid", grid.get("xtype").getAsString());
		assertEquals("Orders", grid.get("title").getAsString());
		assertEquals("order", grid.get("entityID").getAsString());
		JsonObject store = grid.getAsJsonObject("store");
		assertEquals("entity/jsondata/order", store.get("url").getAsString());
		assertEquals("order_id", store.get("idProperty").getAsString());
		// The grid's store sends the parent's key name as the parent parameter and does not load
		// on creation.
		assertEquals("e_id", store.getAsJsonObject("baseParams").get("parent").getAsString());
		assertFalse(store.get("autoLoad").getAsBoolean());
	}
	
	@Test
	public void gridHasASortableColumnForEachAttribute(){
		JsonObject grid = json(ExtJSUtils.gridFromAttributes(entity("e",attribute("a",Attribute.VARCHAR),attribute("b",Attribute.DATE))));
		JsonArray columns = grid.getAsJsonArray("columns");
		assertEquals(2, columns.size());
		assertEquals("B", columns.get(1).getAsJsonObject().get("header").getAsString());
		assertEquals("b", columns.get(1).getAsJsonObject().get("dataIndex").getAsString());
		assertTrue(columns.get(1).getAsJsonObject().get("sortable").getAsBoolean());
		assertFalse(grid.get("frame").getAsBoolean());
	}
	
	@Test
	public void storesListTheKeyFirst(){
		Entity e = entity("e",attribute("a",Attribute.VARCHAR),attribute("s",Attribute.SUBENTITY));
		// With a null baseParams the key is absent from the JSON; the fields start with the given
		// id and skip the sub-entity s, since getAttributes drops it.
		JsonObject store = json(ExtJSUtils.getJsonStore(e.getAttributes(), "u", "id", true, null));
		assertEquals(Arrays.asList("id","a"), names(store.getAsJsonArray("fields")));
		assertFalse(store.has("baseParams"));
		
		e.setParent(entity("p"));
		JsonObject entityStore = JsonParser.parseString(ExtJSUtils.getJsonStore(e)).getAsJsonObject();
		assertEquals("entity/jsondata/e", entityStore.get("url").getAsString());
		assertEquals("e_id", entityStore.get("idProperty").getAsString());
		// Setting a parent adds its key p_id after the entity's own fields.
		assertEquals(Arrays.asList("e_id","a","p_id"), names(entityStore.getAsJsonArray("fields")));
		
		Map<String,Object> column = new HashMap<String,Object>();
		column.put(Table.COLUMN_NAME, "code");
		List<Map<String,Object>> columns = Collections.singletonList(column);
		assertEquals(Arrays.asList("code"), names(new Gson().toJsonTree(ExtJSUtils.getStoreFields(columns)).getAsJsonArray()));
	}
	
	@Test
	public void parseExpressionUnquotesExpressions(){
		// The quoted store value comes back bare, with its escaped inner quotes restored, while
		// the rest of the JSON is unchanged.
		assertEquals("{\"store\":new X({\"a\":1})}", ExtJSUtils.parseExpression("{\"store\":\"new X({\\\"a\\\":1})\"}"));
	}
	
	@Test
	public void reportformHasATextFieldForEachVariable(){
		Map<String,Object> var = new HashMap<String,Object>();
		var.put("descripcion", "Year");
		var.put("nombrer", "year");
		List<Map<String,Object>> vars = Collections.singletonList(var);
		JsonObject form = json(ExtJSUtils.reportform(vars));
		// Each variable map gives one textfield in a form titled Variables: the descripcion value
		// becomes its fieldLabel and the nombrer value its name.
		assertEquals("form:Variables[textfield:year]", outline(form));
		assertEquals("Year", item(form,0).get("fieldLabel").getAsString());
	}
}
