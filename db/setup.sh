#!/usr/bin/env bash
# Installs and starts MariaDB (Debian's stand-in for the factory's MySQL server), then prepares
# app_db, the app's user and the schema. Safe to run again.
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v mysqld >/dev/null 2>&1; then
  apt-get update
  DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server
fi
if ! mysqladmin ping >/dev/null 2>&1; then
  service mariadb start || (mysqld_safe --user=mysql >/dev/null 2>&1 &)
  for _ in $(seq 60); do mysqladmin ping >/dev/null 2>&1 && break; sleep 1; done
fi
mysql -uroot <<'SQL'
CREATE DATABASE IF NOT EXISTS app_db DEFAULT CHARSET utf8mb4;
CREATE USER IF NOT EXISTS 'DB_USER'@'localhost' IDENTIFIED BY 'DB_PASSWORD';
CREATE USER IF NOT EXISTS 'DB_USER'@'127.0.0.1' IDENTIFIED BY 'DB_PASSWORD';
GRANT ALL ON app_db.* TO 'DB_USER'@'localhost';
GRANT ALL ON app_db.* TO 'DB_USER'@'127.0.0.1';
SQL
mysql -uroot app_db < schema.sql
