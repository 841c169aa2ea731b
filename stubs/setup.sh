#!/usr/bin/env bash
# Test and trial set-up, not part of the tools: installs MariaDB from Debian's packages to play
# MySQL and, as database v3scm (stubs/v3scm.sql), the Oracle export schema; creates the users of
# the bundled settings; copies those settings to the fixed /usr/prop.properties; lays out the
# output folders and the sample full texts. Safe to run again.
set -euo pipefail
cd "$(dirname "$0")/.."
settings=src/main/resources/prop.properties
setting() { sed -n "s/^$1=//p" "$settings" | tr -d '\r' | xargs; }

if ! command -v mysqld >/dev/null 2>&1; then
	export DEBIAN_FRONTEND=noninteractive
	apt-get update -qq
	apt-get install -y -qq mariadb-server >/dev/null
fi
if ! mariadb-admin ping >/dev/null 2>&1; then
	service mariadb start
fi

mariadb -uroot < stubs/v3scm.sql
for who in oracle mysql; do
	user=$(setting ${who}_theUser)
	pw=$(setting ${who}_thePw)
	mariadb -uroot -e "CREATE USER IF NOT EXISTS '$user'@'%' IDENTIFIED BY '$pw';
		ALTER USER '$user'@'%' IDENTIFIED BY '$pw';
		GRANT ALL PRIVILEGES ON *.* TO '$user'@'%';"
done

cp "$settings" /usr/prop.properties
mkdir -p "$(setting ExcelOutputDirectoryPath)/RESULT" /home/oracle/RESULT "$(setting FullTextDirectoryPath)"
cp stubs/fulltext/* "$(setting FullTextDirectoryPath)/"
