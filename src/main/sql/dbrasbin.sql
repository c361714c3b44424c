-- The tables of assets/dbrasbin.jpg, the app's SQLite database (shipped empty; the inserts have no column list,
-- so the column order matters). Rebuild: rm -f src/main/assets/dbrasbin.jpg; sqlite3 src/main/assets/dbrasbin.jpg < src/main/sql/dbrasbin.sql
CREATE TABLE Category (
  PCategoryID    INTEGER NOT NULL,
  PCategoryName  TEXT    NOT NULL DEFAULT '',
  PCategoryImage TEXT    NOT NULL DEFAULT ''
);
CREATE TABLE Products (
  PID         INTEGER NOT NULL,
  PName       TEXT NOT NULL DEFAULT '',
  PCategoryID INTEGER,
  PDesc       TEXT NOT NULL DEFAULT '',
  PDate       INTEGER,
  PImage      TEXT NOT NULL DEFAULT '',
  PProperty1  TEXT NOT NULL DEFAULT '',
  PProperty2  TEXT NOT NULL DEFAULT '',
  PProperty3  TEXT NOT NULL DEFAULT '',
  PProperty4  TEXT NOT NULL DEFAULT '',
  PProperty5  TEXT NOT NULL DEFAULT '',
  PProperty6  TEXT NOT NULL DEFAULT '',
  PProperty7  TEXT DEFAULT '',
  PProperty8  TEXT DEFAULT '',
  PProperty9  TEXT DEFAULT '',
  PProperty10 TEXT DEFAULT ''
);
CREATE TABLE News (
  NewsID    INTEGER NOT NULL,
  NewsType  INTEGER,
  NewsTitle TEXT NOT NULL DEFAULT '',
  NewsText  TEXT DEFAULT '',
  NewsDate  INTEGER,
  NewsImage TEXT DEFAULT ''
);
