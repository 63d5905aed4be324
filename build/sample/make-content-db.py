#!/usr/bin/env python3
"""Builds src/main/assets/content_import.db (sample data) from build/sample/content_import.sql."""
import os
import sqlite3

here = os.path.dirname(os.path.abspath(__file__))
target = os.path.join(here, "..", "..", "src", "main", "assets", "content_import.db")
os.makedirs(os.path.dirname(target), exist_ok=True)
if os.path.exists(target):
    os.remove(target)
with open(os.path.join(here, "content_import.sql")) as f:
    script = f.read()
db = sqlite3.connect(target)
db.executescript(script)
db.commit()
db.execute("VACUUM")
db.close()
