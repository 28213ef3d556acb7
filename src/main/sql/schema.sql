CREATE TABLE IF NOT EXISTS emp (
    empno INT PRIMARY KEY,
    ename VARCHAR(50) NOT NULL,
    pwd VARCHAR(50) NOT NULL
) DEFAULT CHARSET = utf8mb4;

INSERT IGNORE INTO emp (empno, ename, pwd) VALUES
    (7369, 'SMITH', '123'),
    (7499, 'ALLEN', '456'),
    (7521, 'O''Neil <b>', '789');
