/*
 * Maps StoryItemObject to the SQLite table `StoryItemObject` for DBFlow: it creates the table,
 * binds model fields to SQL placeholders, and reads cursor rows back into models. The parameter
 * order in each bind method must match the column order in its matching SQL string. Saves go
 * through an auto-increment saver, which inserts without `id` and then stores the generated key on
 * the model.
 */
package com.ixlemex.khotruyencuoi.objects;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class StoryItemObject_Table extends ModelAdapter<StoryItemObject> {
  public static final Property<Long> id
      = new Property<Long>(StoryItemObject.class, "id");

  public static final Property<String> titleEnglishName
      = new Property<String>(StoryItemObject.class, "titleEnglishName");

  public static final Property<String> contentEnglish
      = new Property<String>(StoryItemObject.class, "contentEnglish");

  public static final Property<String> titleVietnameseName
      = new Property<String>(StoryItemObject.class, "titleVietnameseName");

  public static final Property<String> contentVietnamese
      = new Property<String>(StoryItemObject.class, "contentVietnamese");

  public static final Property<Integer> typeStory
      = new Property<Integer>(StoryItemObject.class, "typeStory");

  /**
   * Column order here matches the order used in the creation, insert and update SQL strings below.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, titleEnglishName, contentEnglish, titleVietnameseName, contentVietnamese, typeStory};

  @Override
  public final Class<StoryItemObject> getModelClass() {
    return StoryItemObject.class;
  }

  @Override
  public final Property getProperty(String columnName) {
    // Names are backtick-quoted first, so "id" and "`id`" both reach the same case.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`titleEnglishName`": {
        return titleEnglishName;
      }
      case "`contentEnglish`": {
        return contentEnglish;
      }
      case "`titleVietnameseName`": {
        return titleVietnameseName;
      }
      case "`contentVietnamese`": {
        return contentVietnamese;
      }
      case "`typeStory`": {
        return typeStory;
      }
      default:
        // Any name that is not one of the six columns fails here instead of returning null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }

  @Override
  public final void updateAutoIncrement(StoryItemObject model, Number id) {
    // Called after an insert to copy the database-generated row id back onto the model.
    model.id = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(StoryItemObject model) {
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final String getTableName() {
    return "`StoryItemObject`";
  }

  @Override
  public final StoryItemObject newInstance() {
    return new StoryItemObject();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, StoryItemObject model) {
    // `id` is left out, so SQLite assigns it through AUTOINCREMENT.
    values.put("`titleEnglishName`", model.titleEnglishName);
    values.put("`contentEnglish`", model.contentEnglish);
    values.put("`titleVietnameseName`", model.titleVietnameseName);
    values.put("`contentVietnamese`", model.contentVietnamese);
    values.put("`typeStory`", model.typeStory);
  }

  @Override
  public final void bindToContentValues(ContentValues values, StoryItemObject model) {
    // Adds `id` on top of the insert values, for writes that must carry the key.
    values.put("`id`", model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, StoryItemObject model, int start) {
    // Positions are offset by start: start 0 fills placeholders 1 to 5 of getInsertStatementQuery,
    // and start 1 fills 2 to 6 after `id`.
    statement.bindStringOrNull(1 + start, model.titleEnglishName);
    statement.bindStringOrNull(2 + start, model.contentEnglish);
    statement.bindStringOrNull(3 + start, model.titleVietnameseName);
    statement.bindStringOrNull(4 + start, model.contentVietnamese);
    statement.bindLong(5 + start, model.typeStory);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, StoryItemObject model) {
    statement.bindLong(1, model.id);
    // With `id` bound at 1 and start 1, the fields land on placeholders 2 to 6, so all six
    // placeholders of getCompiledStatementQuery are filled.
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, StoryItemObject model) {
    // Placeholders 1 to 6 are the SET list, which rewrites `id` to its own value.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.titleEnglishName);
    statement.bindStringOrNull(3, model.contentEnglish);
    statement.bindStringOrNull(4, model.titleVietnameseName);
    statement.bindStringOrNull(5, model.contentVietnamese);
    statement.bindLong(6, model.typeStory);
    // Placeholder 7 is the WHERE `id`=? that selects the row to update.
    statement.bindLong(7, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, StoryItemObject model) {
    statement.bindLong(1, model.id);
  }

  @Override
  public final boolean exists(StoryItemObject model, DatabaseWrapper wrapper) {
    // The `id > 0` check short-circuits, so a model that was never saved (id 0) is reported
    // missing without running the COUNT query.
    return model.id > 0 && SQLite.selectCountOf()
    .from(StoryItemObject.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(StoryItemObject model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // AUTOINCREMENT on `id` lets the insert statement omit the key.
    return "CREATE TABLE IF NOT EXISTS `StoryItemObject`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `titleEnglishName` TEXT, `contentEnglish` TEXT, `titleVietnameseName` TEXT, `contentVietnamese` TEXT, `typeStory` INTEGER)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, StoryItemObject model) {
    // Each getter here falls back to a default (0 or null) when the column is absent or NULL, so a
    // partial projection leaves the missing fields at default values.
    model.id = cursor.getLongOrDefault("id");
    model.titleEnglishName = cursor.getStringOrDefault("titleEnglishName");
    model.contentEnglish = cursor.getStringOrDefault("contentEnglish");
    model.titleVietnameseName = cursor.getStringOrDefault("titleVietnameseName");
    model.contentVietnamese = cursor.getStringOrDefault("contentVietnamese");
    model.typeStory = cursor.getIntOrDefault("typeStory");
  }

  @Override
  public final String getInsertStatementQuery() {
    // Five placeholders, bound by bindToInsertStatement with start 0.
    return "INSERT INTO `StoryItemObject`(`titleEnglishName`,`contentEnglish`,`titleVietnameseName`,`contentVietnamese`,`typeStory`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Six placeholders, including an explicit `id`, bound by bindToStatement.
    return "INSERT INTO `StoryItemObject`(`id`,`titleEnglishName`,`contentEnglish`,`titleVietnameseName`,`contentVietnamese`,`typeStory`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `StoryItemObject` SET `id`=?,`titleEnglishName`=?,`contentEnglish`=?,`titleVietnameseName`=?,`contentVietnamese`=?,`typeStory`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `StoryItemObject` WHERE `id`=?";
  }

  @Override
  public final ModelSaver<StoryItemObject> createSingleModelSaver() {
    // This saver inserts through the id-less statement and then calls updateAutoIncrement with the
    // new key.
    return new AutoIncrementModelSaver<StoryItemObject>();
  }

  public StoryItemObject_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }
}
