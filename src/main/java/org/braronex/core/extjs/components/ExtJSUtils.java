/*
 * Turns Entity metadata into ExtJS component beans (form panels, grids, JSON stores) and, for some
 * callers, into JSON text through Gson. The form builders sort each attribute into one container:
 * the form itself or a default panel for ungrouped attributes, a FieldSet per Grouper, and a Panel
 * per Block. formFieldFromAttribute builds each field, and attributetypeTOExtJSType chooses its
 * xtype. Combo stores are embedded as the string "new Ext.data.JsonStore(...)", and
 * parseExpression later strips the quoting Gson puts around it, so the output is JavaScript rather
 * than strict JSON.
 */
package org.braronex.core.extjs.components;

import com.google.gson.Gson;
import com.icg.entityclassutils.Attribute;
import com.icg.entityclassutils.Block;
import com.icg.entityclassutils.Entity;
import com.icg.entityclassutils.Grouper;
import com.icg.entityclassutils.SimpleObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.braronex.db.utils.Table;

public final class ExtJSUtils {
	
	/**
	 * Builds an entity form in one of two layouts. With blocks, a default Panel holds a hidden
	 * primary-key field, attributes with neither group nor block, and fieldsets of groups not tied
	 * to a block. It is followed by one Panel per block holding that block's attributes and its
	 * groups' fieldsets, and empty fieldsets and block panels are dropped. Without blocks,
	 * ungrouped attributes and group fieldsets go straight into the form, and the hidden key field
	 * comes last.
	 */
	public static FormPanel EXTJSFormPanel(Entity entity){
		FormPanel formPanel = new FormPanel();
		formPanel.setTitle(entity.getName());
		formPanel.setUrl(entity.getUrlPersist());
		if(!entity.getBlocks().isEmpty()){
			formPanel.setBodyStyle(null);
			Panel defaultPanel = new Panel();
			FormField field = new FormField();
			field.setXtype("hidden");
			field.setName(entity.primaryKeyName());
			defaultPanel.getItems().add(field);
			for(Attribute a:entity.getAttributes()){
				if(a.getGroup() == null && a.getBlock() == null){
					defaultPanel.getItems().add(formFieldFromAttribute(a));
				}
			}
			for(Grouper g:entity.getGroups()){
				FieldSet fs = new FieldSet();
				// A group named "-" yields a fieldset with a null title, so its fields appear
				// without a heading.
				fs.setTitle(g.getName().equals("-")?null:g.getName());
				for(Attribute a:entity.getAttributes()){
					if(a.getGroup() != null && g.getBlock() == null && a.getGroup().getId().equals(g.getId())){
						fs.getItems().add(formFieldFromAttribute(a));
					}
				}
				if(!fs.getItems().isEmpty())
					defaultPanel.getItems().add(fs);
			}
			formPanel.getItems().add(defaultPanel);
			// Size 1 means the default panel holds only the hidden key field, so it is hidden
			// rather than shown empty.
			if(defaultPanel.getItems().size()==1)
				defaultPanel.setHidden(true);
			for(Block b:entity.getBlocks()){
				Panel panel = new Panel();
				panel.setTitle(b.getName());
				
				for(Attribute a:entity.getAttributes()){
					if(a.getBlock() != null && b.getId().equals(a.getBlock().getId())){
						panel.getItems().add(formFieldFromAttribute(a));
					}
				}
				
				for(Grouper g:entity.getGroups()){
					if(g.getBlock() !=null && g.getBlock().getId().equals(b.getId())){
						FieldSet fs = new FieldSet();
						fs.setTitle(g.getName().equals("-")?null:g.getName());
						for(Attribute a:entity.getAttributes()){
							if(a.getGroup() != null && a.getGroup().getId().equals(g.getId())){
								fs.getItems().add(formFieldFromAttribute(a));
							}
						}
						if(!fs.getItems().isEmpty())
							panel.getItems().add(fs);
					}
				}
				if(!panel.getItems().isEmpty())
					formPanel.getItems().add(panel);
			}
		}
		else{
			for(Attribute a:entity.getAttributes()){
				if(a.getGroup() == null)
					formPanel.getItems().add(formFieldFromAttribute(a));
			}
			for(Grouper g:entity.getGroups()){
				FieldSet fs = new FieldSet();
				fs.setTitle(g.getName().equals("-")?null:g.getName());
				for(Attribute a:entity.getAttributes()){
					if(a.getGroup() != null && a.getGroup().getId().equals(g.getId())){
						fs.getItems().add(formFieldFromAttribute(a));
					}
				}
				if(!fs.getItems().isEmpty())
					formPanel.getItems().add(fs);
			}
			FormField field = new FormField();
			field.setXtype("hidden");
			field.setName(entity.primaryKeyName());
			formPanel.getItems().add(field);
		}
		return formPanel;
	}
	
	/**
	 * Builds the default entity form that posts to "load/persist/" plus the entity's URL path and
	 * shows field errors at the side. The flat layout is used only when the entity has neither
	 * blocks nor sub-entities; otherwise fields go into collapsible padded panels, as in
	 * EXTJSFormPanel. A non-null parent adds a second hidden field named after the parent's
	 * primary key.
	 */
	public static FormPanel formFromAttributes(Entity entity,Entity parent){
		
		FormPanel fp = new FormPanel();
		fp.setTitle(entity.getName());
		fp.setUrl("load/persist/"+entity.getUrlPath());
		fp.setItems(new ArrayList<FormElement>());
		fp.setAutoHeight(Boolean.TRUE);
		fp.setWaitMsgTarget(Boolean.TRUE);
		fp.setDefaults(new HashMap<String,Object>());
		fp.getDefaults().put("msgTarget","side");
		
		FormField field = new FormField();
		field.setXtype("hidden");
		field.setName(entity.primaryKeyName());
		
		if(entity.getBlocks().isEmpty() && !entity.hasSubEntities()){
			fp.setBodyStyle("padding:10px");
			for(Attribute a:entity.getAttributes()){
				if(a.getGroup() == null)
					fp.getItems().add(formFieldFromAttribute(a));
			}
			for(Grouper g:entity.getGroups()){
				FieldSet fs = new FieldSet();
				fs.setTitle(g.getName().equals("-")?null:g.getName());
				for(Attribute a:entity.getAttributes()){
					if(a.getGroup() != null && a.getGroup().getId().equals(g.getId())){
						fs.getItems().add(formFieldFromAttribute(a));
					}
				}
				if(!fs.getItems().isEmpty())
					fp.getItems().add(fs);
			}
			// In the flat layout the hidden key field, then the optional parent key field, follow
			// all visible fields.
			fp.getItems().add(field);
			if(parent!=null){
				FormField field_parent = new FormField();
				field_parent.setXtype("hidden");
				field_parent.setName(parent.primaryKeyName());
				fp.getItems().add(field_parent);
			}
		}
		else{
			fp.setBodyStyle(null);
			// The form's body style and layout are cleared, and "form" layout and autoHeight go
			// into defaults, which ExtJS applies to each child panel, so the panels rather than
			// the form lay out the fields.
			fp.setLayout(null);
			fp.getDefaults().put("layout","form");
			fp.getDefaults().put("autoHeight",true);
			Panel defaultPanel = new Panel();
			defaultPanel.setBodyStyle("padding:10px");
			defaultPanel.setCollapsible(true);
			defaultPanel.setItems(new ArrayList<FormElement>());
			defaultPanel.getItems().add(field);
			if(parent!=null){
				FormField field_parent = new FormField();
				field_parent.setXtype("hidden");
				field_parent.setName(parent.primaryKeyName());
				defaultPanel.getItems().add(field_parent);
			}
			for(Attribute a:entity.getAttributes()){
				if(a.getGroup() == null && a.getBlock() == null){
					defaultPanel.getItems().add(formFieldFromAttribute(a));
				}
			}
			for(Grouper g:entity.getGroups()){
				FieldSet fs = new FieldSet();
				fs.setTitle(g.getName().equals("-")?null:g.getName());
				for(Attribute a:entity.getAttributes()){
					if(a.getGroup() != null && g.getBlock() == null && a.getGroup().getId().equals(g.getId())){
						fs.getItems().add(formFieldFromAttribute(a));
					}
				}
				if(!fs.getItems().isEmpty())
					defaultPanel.getItems().add(fs);
			}
			fp.getItems().add(defaultPanel);
			// Hidden when only the hidden key fields are inside.
			if(defaultPanel.getItems().size()==(parent==null?1:2))
				defaultPanel.setHidden(true);
			// Block panels get the same padding and collapsibility as the default panel; a block
			// with no matching attributes or groups adds nothing.
			for(Block b:entity.getBlocks()){
				Panel panel = new Panel();
				panel.setBodyStyle("padding:10px");
				panel.setCollapsible(true);
				panel.setTitle(b.getName());
				panel.setItems(new ArrayList<FormElement>());
				for(Attribute a:entity.getAttributes()){
					if(a.getBlock() != null && b.getId().equals(a.getBlock().getId())){
						panel.getItems().add(formFieldFromAttribute(a));
					}
				}
				
				for(Grouper g:entity.getGroups()){
					if(g.getBlock() !=null && g.getBlock().getId().equals(b.getId())){
						FieldSet fs = new FieldSet();
						fs.setTitle(g.getName().equals("-")?null:g.getName());
						for(Attribute a:entity.getAttributes()){
							if(a.getGroup() != null && a.getGroup().getId().equals(g.getId())){
								fs.getItems().add(formFieldFromAttribute(a));
							}
						}
						if(!fs.getItems().isEmpty())
							panel.getItems().add(fs);
					}
				}
				if(!panel.getItems().isEmpty())
					fp.getItems().add(panel);
			}
		}
		return fp;
	}

	//We transform every sub entity to a GridPanel
	public static List<GridPanel> subentities(Entity entity){
		
		// Scans getAllAttributes, not getAttributes, for SUBENTITY attributes. Each grid gets the
		// sub-entity's columns, the attribute label as title, and a store at "entity/jsondata/"
		// plus the sub-entity id that does not load on creation. The store's base param "parent"
		// carries the parent's primary-key name, not a key value.
		List<GridPanel> grids = new ArrayList<GridPanel>();
		for(Attribute a:entity.getAllAttributes()){
			if(a.getType().equals(Attribute.SUBENTITY)){				
				GridPanel gridPanel = gridFromAttributes(a.getEntity());
				gridPanel.setTitle(a.getLabel());
				gridPanel.setCollapsible(true);
				Map<String,String> baseParams = new HashMap<String,String>();
				baseParams.put("parent",entity.primaryKeyName());
				gridPanel.setStore(getJsonStore(a.getEntity().getAllAttributes(), "entity/jsondata/"+a.getEntity().getId(), a.getEntity().primaryKeyName(), false, baseParams));
				gridPanel.setEntityID(a.getEntity().getId());
				gridPanel.setEntityName(a.getEntity().getName());
				grids.add(gridPanel);
			}
		}
		return grids;
	}
	
	/**
	 * Builds one form field per attribute in three cases: entity references, booleans, and every
	 * other type, whose xtype comes from attributetypeTOExtJSType.
	 */
	private static FormField formFieldFromAttribute(Attribute a){
		FormField field = new FormField();
		if(a.getType().equals(Attribute.ENTITY)){
			// A single-valued reference becomes a combo with mode "local" and triggerAction "all".
			// It is filled from a store that loads "entity/jsondata/" plus the referenced entity's
			// URL path on creation.
			if(a.getMultiplicity().equals(Attribute.MULTIPLICITY_1)){
				field.setXtype(FormField.COMBO_FIELD);
				field.setFieldLabel(a.getLabel());
				field.setAllowBlank(a.getNullable());
				field.setTriggerAction("all");
				field.setMode("local");
				Entity en = a.getEntity();
				ArrayStore as = new ArrayStore();
				as.setUrl("entity/jsondata/"+en.getUrlPath());
				as.setFields(new ArrayList<StoreField>());
				as.setAutoLoad(Boolean.TRUE);
				StoreField fid = new StoreField();
				fid.setName(en.primaryKeyName());
				as.getFields().add(fid);
				StoreField option = new StoreField();
				Attribute opattr = en.getOptionVisible();
				// With an option attribute, the combo shows that attribute and submits the primary
				// key under the key's name. Without one, the store holds only the key field, and
				// display and value fields stay unset.
				if(opattr!= null){
					option.setName(opattr.getName());
					as.getFields().add(option);
					field.setDisplayField(opattr.getName());
					field.setValueField(en.primaryKeyName());
					field.setHiddenName(en.primaryKeyName());
				}
				else
					option.setName(en.getId());
				Gson gson = new Gson();
				// The store is embedded as text. getEntityDefaultForm passes the serialized form
				// through parseExpression, which removes the quotes around this "new ..."
				// expression and unescapes its inner quotes.
				field.setStore("new Ext.data.JsonStore("+gson.toJson(as)+")");
			}
			else{
				// one checkbox per related record
				field.setXtype(FormField.CHECK_GROUP);
				field.setColumns(2);
				field.setFieldLabel(a.getLabel());
				field.setItems(new ArrayList<FormElement>());
				// All checkboxes share the attribute name, so every checked id is submitted under
				// it. Each label and value comes from toString of the SimpleObject's value and id.
				for(SimpleObject reg:a.getData()){
					CheckBox cb = new CheckBox();
					cb.setName(a.getName());
					cb.setBoxLabel(reg.getValue().toString());
					cb.setInputValue(reg.getId().toString());
					field.getItems().add(cb);
				}
			}
		}
		else if(a.getType().equals(Attribute.BOOLEAN)){
			// The type map gives RADIO_GROUP here; the group is filled with two CheckBox items
			// that submit "true" and "false".
			field.setXtype(attributetypeTOExtJSType(a.getType()));
			field.setFieldLabel(a.getLabel());
			field.setItems(new ArrayList<FormElement>());
			field.setName(a.getName());
			field.setColumns(2);
			CheckBox yes = new CheckBox();
			yes.setBoxLabel(a.getYesValue());
			yes.setName(a.getName());
			yes.setInputValue("true");
			// Only "yes" or "no" preselects a choice; any other value leaves both unchecked.
			if(a.getYesNoSelect().equals("yes"))
				yes.setChecked(Boolean.TRUE);
			field.getItems().add(yes);
			CheckBox no = new CheckBox();
			no.setBoxLabel(a.getNoValue());
			no.setName(a.getName());
			no.setInputValue("false");
			if(a.getYesNoSelect().equals("no"))
				no.setChecked(Boolean.TRUE);
			field.getItems().add(no);
		}
		else{
			if(a.getType().equals(Attribute.DATE)){
				field.setFormat("d/m/Y");
			}
			if(a.getType().equals(Attribute.TIME)){
				field.setFormat("H:i:s");
				field.setIncrement(30);
			}
			// Numeric limits are copied only for INTEGER and FLOAT; INT and DOUBLE also map to a
			// number field but keep its defaults.
			if(a.getType().equals(Attribute.INTEGER)||a.getType().equals(Attribute.FLOAT)){
				field.setAllowDecimals(a.getAllowDecimals());
				field.setAllowNegative(a.getAllowNegative());
				field.setMinValue(a.getMinValue());
				field.setMaxValue(a.getMaxValue());
				field.setDecimalPrecision(a.getDecimalPrecision());
			}
			// Types missing from the map get a null xtype.
			field.setXtype(attributetypeTOExtJSType(a.getType()));
			field.setFieldLabel(a.getLabel());
			field.setMaxLength(a.getLength());
			field.setName(a.getName());
			field.setAllowBlank(a.getNullable());
		}
		return field;
		
	}
	
	/**
	 * Compares with equals on the argument, so a null type throws NullPointerException and an
	 * unknown type returns null. All four numeric types share NUMBER_FIELD, and GEOMETRY and
	 * HIDDEN both become hidden fields.
	 */
	public static String attributetypeTOExtJSType(String attrType){
		if(attrType.equals(Attribute.VARCHAR)){
			return FormField.TEXT_FIELD;
		}
		else if(attrType.equals(Attribute.TEXT)){
			return FormField.TEXT_AREA_FIELD;
		}
		else if(attrType.equals(Attribute.INTEGER)){
			return FormField.NUMBER_FIELD;
		}
		else if(attrType.equals(Attribute.INT)){
			return FormField.NUMBER_FIELD;
		}
		else if(attrType.equals(Attribute.DOUBLE)){
			return FormField.NUMBER_FIELD;
		}
		else if(attrType.equals(Attribute.FLOAT)){
			return FormField.NUMBER_FIELD;
		}
		else if(attrType.equals(Attribute.BOOLEAN)){
			return FormField.RADIO_GROUP;
		}
		else if(attrType.equals(Attribute.DATE)){
			return FormField.DATE_FIELD;
		}
		else if(attrType.equals(Attribute.ENTITY)){
			return FormField.COMBO_FIELD;
		}
		else if(attrType.equals(Attribute.TIME)){
			return FormField.TIME_FIELD;
		}
		else if(attrType.equals(Attribute.GEOMETRY)){
			return FormField.HIDDEN_FIELD;
		}
		else if(attrType.equals(Attribute.HIDDEN)){
			return FormField.HIDDEN_FIELD;
		}
		else if(attrType.equals(Attribute.TRUE_FALSE)){
			return FormField.CHECK_BOX;
		}
		return null;
	}
	
	@SuppressWarnings("unused")
	private static GridColumn visibleColumn(){
		GridColumn gc = new GridColumn();
		gc.setHeader("Visible");
		gc.setDataIndex("visible");
		gc.setSortable(Boolean.TRUE);
		return gc;
	}
	
	/**
	 * Columns come from getAttributes, one per attribute; no primary-key column is added here,
	 * though the stores built below carry the key as a field.
	 */
	public static GridPanel gridFromAttributes(Entity entity){
		GridPanel gp = new GridPanel();
		gp.setTitle(entity.getName());
		gp.setColumns(gridColumnsFromEntity(entity));
		gp.setFrame(Boolean.FALSE);
		return gp;
	}
	
	/**
	 * Every column is sortable, titled with the attribute label and bound to the store field named
	 * like the attribute.
	 */
	public static List<GridColumn> gridColumnsFromEntity(Entity entity){
		List<GridColumn> gclms = new ArrayList<GridColumn>();
		for(Attribute a:entity.getAttributes()){
			GridColumn gc = new GridColumn();
			gc.setHeader(a.getLabel());
			gc.setDataIndex(a.getName());
			gc.setSortable(Boolean.TRUE);
			gclms.add(gc);
		}		
		return gclms;
	}
	
	/**
	 * The id field is always the first store field, followed by one field per attribute in list
	 * order, so an attribute named like idField gives a second field of that name. A null
	 * baseParams leaves the store's own value in place.
	 */
	public static JsonStore getJsonStore(List<Attribute> attrs,String url,String idField,boolean autoLoad,Map<String,String> baseParams){
		JsonStore store = new JsonStore();
		store.setUrl(url);
		store.setIdProperty(idField);
		store.setAutoLoad(autoLoad);
		store.setFields(new ArrayList<StoreField>());
		StoreField id = new StoreField();
		id.setName(idField);
		store.getFields().add(id);
		for(Attribute a:attrs){
			StoreField sf = new StoreField();
			sf.setName(a.getName());
			store.getFields().add(sf);			
		}
		if(baseParams!=null){
			store.setBaseParams(baseParams);
		}
		return store;
	}
	
	/**
	 * Returns Gson JSON for a store at "entity/jsondata/" plus the entity id. Its fields come from
	 * getStoreFields, and autoLoad and base params keep the JsonStore defaults.
	 */
	public static String getJsonStore(Entity entity){
		Gson gson = new Gson();
		JsonStore store = new JsonStore();
		store.setUrl("entity/jsondata/"+entity.getId());
		store.setIdProperty(entity.primaryKeyName());
		store.setFields(getStoreFields(entity));
		return gson.toJson(store);
	}
	
	public static List<StoreField> getStoreFields(Entity entity){
		List<StoreField> fields = new ArrayList<StoreField>();
		StoreField id = new StoreField();
		id.setName(entity.primaryKeyName());
		fields.add(id);
		for(Attribute a:entity.getAttributes()){
			StoreField sf = new StoreField();
			sf.setName(a.getName());
			fields.add(sf);
		}
		
		// A parent adds one more field named from the parent's string form plus "_id".
		if(entity.getParent()!=null){
			StoreField sf = new StoreField();
			sf.setName(entity.getParent()+"_id");
			fields.add(sf);
		}
		return fields;
	}
	
	public static List<StoreField> getStoreFields(List<Map<String,Object>> tcolumns){
		List<StoreField> fields = new ArrayList<StoreField>();
		
		for(Map<String,Object> c:tcolumns){
			StoreField f = new StoreField();
			// Each column map must hold Table.COLUMN_NAME; a missing or null value throws
			// NullPointerException.
			f.setName(c.get(Table.COLUMN_NAME).toString());
			fields.add(f);
		}
		return fields;
	}
	
	/**
	 * Undoes Gson's quoting around embedded JavaScript: it drops a quote before "new", drops a
	 * quote after ")", then turns every \" into ". For example "new
	 * Ext.data.JsonStore({\"url\":\"x\"})" becomes new Ext.data.JsonStore({"url":"x"}). Each
	 * replacement covers the whole text, so any other string value that starts with new or ends
	 * with ")" loses its quote too.
	 */
	public static String parseExpression(String json){
		
		json = json.replaceAll("\"new", "new");
		json = json.replaceAll("\\)\"", "\\)");
		json = json.replaceAll("\\\\\"", "\"");
		return json;
	}
	
	
	public static String getEntityDefaultForm(Entity entity,Entity parent){
		
		Gson gson = new Gson();
		
		// The form is built twice: once for the standard-output print, which shows the object's
		// toString, and once for the returned JSON.
		System.out.println(formFromAttributes(entity, parent));
		return parseExpression(gson.toJson(formFromAttributes(entity, parent)));
	}
	
	public static FormPanel reportform(List<Map<String, Object>> vars) {
		FormPanel fp = new FormPanel();
		fp.setItems(new ArrayList<FormElement>());
		fp.setTitle("Variables");
		fp.setAutoHeight(true);
		
		for(Map<String,Object> var:vars){
			FormField field = new FormField();
			field.setXtype(FormField.TEXT_FIELD);
			// Each variable map needs "descripcion" for the label and "nombrer" for the field
			// name; a missing key throws NullPointerException.
			field.setFieldLabel(var.get("descripcion").toString());
			field.setName(var.get("nombrer").toString());
			fp.getItems().add(field);
		}
		return fp;
	}
}
