-- Server stand-in: its database, user and permissions table.
CREATE DATABASE IF NOT EXISTS habbo;
CREATE USER IF NOT EXISTS habbo@localhost IDENTIFIED BY 'habbo';
GRANT ALL ON habbo.* TO habbo@localhost;
USE habbo;
DROP TABLE IF EXISTS permissions;
CREATE TABLE permissions (id INT PRIMARY KEY, rank_name VARCHAR(25) NOT NULL);
INSERT INTO permissions VALUES (1, 'User'), (2, 'Staff');
